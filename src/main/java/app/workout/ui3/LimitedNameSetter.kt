/*
 * Stores text in nameState only up to 50 characters; a longer value is ignored, and the previous
 * text stays.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

class LimitedNameSetter(
    val nameState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        if (value.length > 50) return
        nameState.value = value
    }
}
