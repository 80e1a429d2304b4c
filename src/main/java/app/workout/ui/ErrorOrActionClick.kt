/*
 * Clears the held error if one is set; only when no error is present does it run
 * onErrorButtonClick.
 */
package app.workout.ui

import app.workout.coroutines.WorkoutUiState
import androidx.compose.runtime.MutableState

private class ErrorOrActionClick(
    private val onErrorButtonClick: () -> Unit,
    private val error: MutableState<WorkoutUiState?>
) : () -> Unit {
    override fun invoke() {
        if (error.value != null) error.value = null else onErrorButtonClick.invoke()
    }
}
