/*
 * Works as a no-argument confirm handler. When an action is pending, it sends that action to the
 * session view model and clears it. Otherwise it raises the loading flag and asks the view model
 * to finish the session.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.action.ListAction
import app.workout.coroutines.CreateWorkoutSessionViewModel
import app.workout.coroutines.WorkoutUiState

class ConfirmActionHandler(
    private val pendingAction: MutableState<WorkoutUiState?>,
    private val viewModel: CreateWorkoutSessionViewModel,
    private val seriesName: String,
    private val isLoading: MutableState<Boolean>,
    private val onError: (String) -> Unit,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val pending = pendingAction.value
        val vm = viewModel
        if (pending != null) {
            val action = pending.copy()
            val listAction = ListAction.CREATE_SUPER_SERIES
            // Only a CREATE_SUPER_SERIES action carries the series name; any other pending action
            // sends null instead.
            val name = if (pending.action == listAction) seriesName else null
            vm.cancelMultipleExercises(action, name)
            // Clearing the action here means the next invoke with nothing pending takes the
            // finish-session branch.
            pendingAction.value = null
        } else {
            // Loading is set before finishSession is called; the callback gets this same loading
            // state along with the error handler and dialog state.
            isLoading.value = true
            vm.finishSession(FinishWorkoutCallback(isLoading, vm, onError, showDialog))
        }
    }
}
