/*
 * Zero-argument callback that sets the given Boolean state to false.
 */
package rewards

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(private val flagState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flagState.value = false
    }
}
