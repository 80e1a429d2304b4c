/*
 * Handles the create-workout click in two modes. With no pending action, it asks the super serie
 * builder about the current items and raises either the empty-list flag or the warning flag. With
 * a pending action, CANCEL_MULTIPLE opens a selection dialog for its items, and any other action
 * goes to cancelMultipleExercises. In both of those cases the pending action is then cleared.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.action.ListAction
import app.workout.action.WorkoutSelection
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.coroutines.WorkoutUiState

private class CreateWorkoutClickHandler(
    private val viewModel: BookingWorkoutViewModel,
    private val pendingAction: MutableState<WorkoutUiState?>,
    private val showEmptyList: MutableState<Boolean>,
    private val showWarning: MutableState<Boolean>,
    private val superSerieName: String,
    private val pendingDialog: MutableState<WorkoutSelection?>
) : () -> Unit {
    override fun invoke() {
        val pending = pendingAction.value
        if (pending == null) {
            val isEmptyWorkout = viewModel.superSerieBuilder.isValid(viewModel.workoutItems)
            if (isEmptyWorkout) {
                showEmptyList.value = true
            } else {
                showWarning.value = true
            }
        } else {
            pendingAction.value?.let { uiStateValue ->
                when (uiStateValue.action) {
                    ListAction.CANCEL_MULTIPLE -> {
                        pendingDialog.value = WorkoutSelection.Items(uiStateValue.items)
                    }

                    else -> {
                        viewModel.cancelMultipleExercises(
                            uiStateValue,
                            if (uiStateValue.action == ListAction.CREATE_SUPER_SERIES) superSerieName else null
                        )
                    }
                }
                // Cleared so the next click goes through the no-pending branch again.
                pendingAction.value = null
            }
        }
    }
}
