/*
 * Handles the confirm button of the workout action bar. With no pending action, it opens one of
 * two dialogs, chosen by whether the view model's manager accepts the current workout items. With
 * a pending action, it either starts series selection or applies the action through the view
 * model. In both of those cases it then clears the pending action.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.action.ListAction
import app.workout.action.WorkoutSelection
import app.workout.coroutines.WorkoutUiState
import app.workout.coroutines.SeeWorkoutViewModel

class SeriesConfirmAction(
    private val viewModel: SeeWorkoutViewModel,
    private val pendingActionState: MutableState<WorkoutUiState?>,
    private val showEmptyDialogState: MutableState<Boolean>,
    private val showSeriesDialogState: MutableState<Boolean>,
    private val superSeriesName: String,
    private val selectedSeriesState: MutableState<WorkoutSelection?>
) : () -> Unit {
    override fun invoke() {
        val pendingAction = this.pendingActionState.value
        if (pendingAction == null) {
            if (this.viewModel.manager.isValid(this.viewModel.workoutItems)) {
                this.showEmptyDialogState.value = true
            } else {
                this.showSeriesDialogState.value = true
            }
        } else {
            // The state is read again here; after the null check above it is non-null unless it
            // changed in between.
            val currentAction = this.pendingActionState.value
            if (currentAction != null) {
                val action = currentAction.action
                // the action with ordinal 5 opens the series selection instead of being applied directly
                when (action.ordinal) {
                    // Every other ordinal goes to cancelMultipleExercises. Only
                    // CREATE_SUPER_SERIES passes the super series name; all other actions pass
                    // null.
                    5 -> this.selectedSeriesState.value =
                        WorkoutSelection.Items(currentAction.items)
                    else -> this.viewModel.cancelMultipleExercises(
                        currentAction,
                        if (action == ListAction.CREATE_SUPER_SERIES) this.superSeriesName else null
                    )
                }
                // Clearing the pending action brings the action bar back to its Options and
                // Finalize labels.
                this.pendingActionState.value = null
            }
        }
    }
}
