/*
 * Stores each new text in the held string state, replacing the previous value entirely.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

private class TextChangeHandler(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newText: String) {
        textState.value = newText
    }
}
