/*
 * Handles a list action picked from the options sheet for an exercise inside a super serie. It
 * starts hiding the sheet, then takes the exercise and super serie from the current menu state.
 * DELETE removes the exercise through the view model. EDIT passes exercise then super serie to
 * onExerciseClick, and REPLACE passes them in the reverse order to onSuperSerieClick.
 */
package app.workout.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.workout.action.WorkoutItemMenu
import app.workout.action.ListAction
import app.workout.coroutines.CreateWorkoutSessionViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ExerciseOptionsHandler(
    private val scope: CoroutineScope,
    private val viewModel: CreateWorkoutSessionViewModel,
    private val onExerciseClick: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit,
    private val onSuperSerieClick: (WorkoutSuperSerieItem, WorkoutExerciseItem) -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val optionsState: MutableState<WorkoutItemMenu?>,
) : (ListAction) -> Unit {
    override fun invoke(action: ListAction) {
        // The hide runs in a launched coroutine, so the action below executes without waiting for
        // the sheet to finish hiding.
        scope.launch { sheetState.hide() }
        // The cast requires optionsState to hold an ExerciseInSuperSerie at call time; any other
        // value, null included, makes it throw.
        val state = optionsState.value as WorkoutItemMenu.ExerciseInSuperSerie
        val exercise = state.exercise
        val superSerie = state.superSerie

        when (action) {
            ListAction.DELETE -> {
                viewModel.deleteExerciseInSuperSerie(superSerie, exercise)
            }

            ListAction.EDIT -> {
                onExerciseClick.invoke(exercise, superSerie)
            }

            ListAction.REPLACE -> {
                onSuperSerieClick(superSerie, exercise)
            }

            else -> Unit
        }
    }
}
