/*
 * Writes the received string into the held text state, overwriting whatever it held before.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

private class TextValueSetter2(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
    }
}
