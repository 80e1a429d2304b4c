/*
 * Returns a callback that flips the given Boolean state each time it runs.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

fun ToggleFlagAction(visibleState: MutableState<Boolean>): () -> Unit {
    return {
        visibleState.value = visibleState.value.not()
    }
}
