package app.workout.ui

import androidx.compose.runtime.MutableState

/**
 * Flips the boolean held in state each time it is invoked.
 */
class ToggleStateAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
