/*
 * Packages captured colors, text, modifier, click handler and flags into a two-argument callback
 * taking a Composer and an int, which passes all of them to v2.b on each call.
 */
package app.config

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.v2
import kotlin.jvm.internal.Lambda

class ContentLambda2(
    private val changedFlags: Int,
    private val extraFlags: Int,
    private val textColor: Long,
    private val backgroundColor: Long,
    private val modifier: Modifier,
    private val title: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored; only the composer is forwarded.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is always set, so 4 becomes 5, while 5 stays 5.
        v2.b(
            changedFlags or 1,
            extraFlags,
            textColor,
            backgroundColor,
            composer,
            modifier,
            title,
            onClick,
            enabled
        )
    }
}
