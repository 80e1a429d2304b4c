/*
 * Flips the held Boolean state by reading the current value first and writing back its negation.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

private class ToggleBooleanAction(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val current = expandedState.value
        expandedState.value = !current
    }
}
