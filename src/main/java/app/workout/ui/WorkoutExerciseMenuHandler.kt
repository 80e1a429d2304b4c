/*
 * Dispatches a choice from an exercise options sheet backed by BookingWorkoutViewModel. It starts
 * hiding the sheet without waiting and casts the open menu to an exercise. That exercise's order
 * serves as its identifier: cancel stores it as the dialog's selected position, and delete and
 * validate pass it to the ViewModel. Replace and show details give the whole exercise to the
 * callbacks.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.workout.action.ListAction
import app.workout.action.WorkoutSelection
import app.workout.coroutines.BookingWorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.action.WorkoutItemMenu
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WorkoutExerciseMenuHandler(
    private val scope: CoroutineScope,
    private val onSuperSerieSelected: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val viewModel: BookingWorkoutViewModel,
    private val onExerciseSelected: (WorkoutExerciseItem) -> Unit,
    private val screenState: ModalBottomSheetState,
    private val menuState: MutableState<WorkoutItemMenu>,
    private val dialogState: MutableState<WorkoutSelection>
) : (ListAction) -> Unit {
    override fun invoke(action: ListAction) {
        scope.launch {
            screenState.hide()
        }
        // menuState must hold an ExerciseItem; otherwise the cast throws before any action runs,
        // after the hide has already been launched.
        val currentMenuItem = (menuState.value as WorkoutItemMenu.ExerciseItem).exercise
        when (action) {
            ListAction.CANCEL -> {
                dialogState.value = WorkoutSelection.Position(currentMenuItem.order)
            }

            ListAction.DELETE -> {
                viewModel.deleteExercise(currentMenuItem.order)
            }

            ListAction.REPLACE -> {
                onExerciseSelected(currentMenuItem)
            }

            ListAction.SHOW_DETAILS -> {
                // null sends no super-series item along with the exercise.
                onSuperSerieSelected(currentMenuItem, null)
            }

            ListAction.VALIDATE -> {
                // Completion runs in viewModelScope, so it is bound to the ViewModel's lifetime
                // rather than to scope.
                viewModel.viewModelScope.launch {
                    viewModel.changeExerciseState(StateExercise.COMPLETED, currentMenuItem.order)
                }
            }

            else -> Unit
        }
    }
}
