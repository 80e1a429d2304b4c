/*
 * Writes each received string straight into nameState, with no check or trimming.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

class NameValueSetter(
    val nameState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        nameState.value = value
    }
}
