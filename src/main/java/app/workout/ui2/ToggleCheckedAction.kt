/*
 * Flips the state, then reports the new value, so false becomes true and the callback gets true.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

class ToggleCheckedAction(
    private val state: MutableState<Boolean>,
    private val onCheckedChange: ((Boolean) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        state.value = !state.value
        onCheckedChange?.invoke(state.value)
    }
}
