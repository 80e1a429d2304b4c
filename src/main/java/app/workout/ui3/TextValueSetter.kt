/*
 * Copies each incoming string into nameState unchanged, with no length limit or trimming.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

class TextValueSetter(
    val nameState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        nameState.value = value
    }
}
