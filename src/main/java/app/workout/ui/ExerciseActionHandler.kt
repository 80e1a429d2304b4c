/*
 * Carries out an options-menu action for a single exercise. Each call starts hiding the bottom
 * sheet in the given scope and reads the exercise from the options menu state. It then sends that
 * exercise to the replace callback, to a delete call on the view model, or to the details
 * callback. Any other action only hides the sheet.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.action.ListAction
import app.workout.action.WorkoutItemMenu
import app.workout.coroutines.CreateWorkoutSessionViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExerciseActionHandler(
    private val scope: CoroutineScope,
    private val exerciseViewModel: CreateWorkoutSessionViewModel,
    private val onSuperSerieAction: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    private val onExerciseSelected: (WorkoutExerciseItem) -> Unit,
    private val screenState: ModalBottomSheetState,
    private val optionsMenuState: MutableState<WorkoutItemMenu>,
) : (ListAction) -> Unit {
    override fun invoke(action: ListAction) {
        scope.launch {
            CreateWorkoutExerciseMenuEffect(screenState)
        }
        // This cast throws ClassCastException unless the options menu currently holds an exercise
        // item.
        val exercise = (optionsMenuState.value as WorkoutItemMenu.ExerciseItem).exercise
        when (action) {
            ListAction.REPLACE -> {
                onExerciseSelected(exercise)
            }
            ListAction.DELETE -> {
                exerciseViewModel.deleteExercise(exercise)
            }
            ListAction.SHOW_DETAILS -> {
                // Details are opened through the super serie callback, with no super serie
                // attached.
                onSuperSerieAction(exercise, null)
            }
            else -> Unit
        }
    }
}
