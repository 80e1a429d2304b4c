/*
 * Sets the held Boolean state to true on every call and never back to false.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

private class SetTrueAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
