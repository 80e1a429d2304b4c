/*
 * Returns a callback that inverts the given visibility flag on every call.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

fun ToggleVisibilityAction(visibleState: MutableState<Boolean>): () -> Unit {
    return {
        visibleState.value = visibleState.value.not()
    }
}
