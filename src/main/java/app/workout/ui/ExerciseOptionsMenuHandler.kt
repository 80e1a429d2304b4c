/*
 * Maps a choice from an exercise's options sheet to an effect on that exercise. The sheet effect
 * is launched first and not awaited. The exercise is then read from menuState, and its order is
 * used to set a dialog position, delete it or mark it completed. Replace and show details hand the
 * whole exercise to the caller's callbacks, and other actions do nothing more.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.workout.action.ListAction
import app.workout.action.WorkoutSelection
import app.workout.coroutines.SeeWorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.action.WorkoutItemMenu
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExerciseOptionsMenuHandler(
    private val scope: CoroutineScope,
    private val onSuperSerieSelected: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val viewModel: SeeWorkoutViewModel,
    private val onExerciseSelected: (WorkoutExerciseItem) -> Unit,
    private val screenState: ModalBottomSheetState,
    private val menuState: MutableState<WorkoutItemMenu>,
    private val dialogState: MutableState<WorkoutSelection>
) : (ListAction) -> Unit {
    override fun invoke(action: ListAction) {
        // SeeWorkoutSheetEffect runs with screenState in its own coroutine; the dispatch below
        // does not wait for it.
        scope.launch {
            SeeWorkoutSheetEffect(
                screenState = screenState
            )
        }
        // Throws if the open menu is not an ExerciseItem, so this handler only works for exercise
        // menus.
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
                // Marking completed runs in viewModelScope, bound to the ViewModel's lifetime
                // rather than scope.
                viewModel.viewModelScope.launch {
                    viewModel.changeExerciseState(StateExercise.COMPLETED, currentMenuItem.order)
                }
            }

            else -> Unit
        }
    }
}
