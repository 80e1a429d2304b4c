/*
 * A text-change callback that stores and forwards a new value only when it is no longer than
 * maxLength characters.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

internal class MaxLengthTextChange(private val maxLength: Int, private val textState: MutableState<String>, private val onValueChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        // Longer input is dropped, so the state keeps its earlier text and onValueChange is not
        // called.
        if (it.length <= maxLength) {
            textState.value = it
            onValueChange(it)
        }
    }
}
