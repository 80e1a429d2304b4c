/*
 * Works as a Boolean callback that raises one of two flags.
 */
package rewards

import androidx.compose.runtime.MutableState

class ToggleStateSetter(
    private val trueState   : MutableState<Boolean>,
    private val falseState  : MutableState<Boolean>
) : ( Boolean ) -> Unit {
    override fun invoke( value: Boolean ) {
        // This only sets flags to true; resetting them is the caller's job.
        if ( value ) {
            trueState.value = true
        } else {
            falseState.value = true
        }
    }
}
