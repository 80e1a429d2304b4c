/*
 * Zero-argument callback that sets the given Boolean state to true.
 */
package rewards

import androidx.compose.runtime.MutableState

internal class SetFlagTrueAction(
    private val flagState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        flagState.value = true
    }
}
