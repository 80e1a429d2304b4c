/*
 * Clears the held error if one is set; otherwise reports loading as finished by calling
 * onLoadingStateChange with false.
 */
package app.workout.ui

import app.workout.coroutines.WorkoutUiState
import androidx.compose.runtime.MutableState

private class ErrorDismissAction(
    private val onLoadingStateChange: (Boolean) -> Unit,
    private val error: MutableState<WorkoutUiState?>,
) : () -> Unit {
    override fun invoke() {
        if (error.value != null) error.value = null else onLoadingStateChange.invoke(false)
    }
}
