/*
 * Flips a shared Boolean state when invoked, then reports the new value to the optional callback.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

internal class CheckedToggleAction(
    private val checked: MutableState<Boolean>,
    private val onCheckedChange: ((Boolean) -> Unit)?
) : () -> Unit {
    override operator fun invoke() {
        checked.value = !checked.value
        onCheckedChange?.invoke(checked.value)
    }
}
