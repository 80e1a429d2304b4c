/*
 * Handles a list action by hiding the bottom sheet and, if the shared reference holds an exercise
 * at call time, passing its mapped detail state to onExerciseSelected; the action value itself is
 * never read, and with no exercise held only the sheet hides.
 */
package app.workout.ui2

import app.exercise.ExerciseDetailState
import app.exercise.toExerciseUiModel
import app.workout.action.ListAction
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class ExerciseSelectedHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val selectedExercise: Ref.ObjectRef<WorkoutExerciseItem?>,
    private val sheetState: ModalBottomSheetState,
    private val onExerciseSelected: (ExerciseDetailState) -> Unit
) : (ListAction) -> Unit {
    override operator fun invoke(action: ListAction) {
        // The hide runs in its own coroutine, so the callback below does not wait for the sheet to
        // finish hiding.
        scope.launch {
            PreviewWorkoutEffect(sheetState)
        }
        selectedExercise.element?.let { exercise ->
            onExerciseSelected(toExerciseUiModel(exercise))
        }
    }
}
