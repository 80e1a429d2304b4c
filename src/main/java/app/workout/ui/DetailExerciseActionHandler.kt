/*
 * Turns a series menu choice into a coroutine that runs DetailExerciseSerieEffect, which hides the
 * sheet and then deletes or edits the selected series.
 */
package app.workout.ui

import app.workout.action.ListAction
import app.workout.action.WorkoutItemMenu
import app.workout.coroutines.CreateWorkoutViewModel
import androidx.compose.material.ModalBottomSheetState
import app.workout.ui3.SerieFormState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DetailExerciseActionHandler(
    private val scope: CoroutineScope,
    private val viewModel: ModalBottomSheetState,
    private val detailViewModel: CreateWorkoutViewModel,
    private val optionsState: MutableState<WorkoutItemMenu?>,
    private val sheetState: MutableState<SerieFormState>,
) : (ListAction) -> Unit {
    override fun invoke(listAction: ListAction) {
        // The effect suspends on the hide, so it is launched in the given scope. The handler
        // returns at once, and any failure in the effect surfaces in that coroutine rather than to
        // the caller.
        scope.launch {
            DetailExerciseSerieEffect(
                viewModel,
                listAction,
                detailViewModel,
                optionsState,
                sheetState
            ).invoke()
        }
    }
}
