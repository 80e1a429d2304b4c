/*
 * Adapts a three-argument content lambda to the two-argument composable call shape, either
 * skipping the group or forwarding the stored values.
 */
package app.ui.toggles

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentWrapper(
    val content: (Int, Composer, Int) -> Unit,
    val changed: Int,
    val changedMask: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, second: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((second and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Example: a changedMask of 0x380 shifted right by 3 gives 0x70, which passes the 0x70
            // mask unchanged.
            content(changed, composer, (changedMask shr 3) and 0x70)
        }
    }
}
