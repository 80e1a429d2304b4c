/*
 * Carries out a list action picked for the super serie whose options menu is open. Each call first
 * starts a coroutine in the given scope to hide the bottom sheet. It then reads the super serie
 * from the options menu state and passes it to the view model, to a callback, or into the dialog
 * or sheet state. The options menu state must hold a super serie entry whenever invoke runs.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.workout.action.ListAction
import app.workout.action.WorkoutItemMenu
import app.workout.action.WorkoutSelection
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.ui3.DialogState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateSuperSerieActionHandler(
    private val scope: CoroutineScope,
    private val onExerciseAction: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    private val onSuperSerieSelected: (WorkoutSuperSerieItem) -> Unit,
    private val superSerieViewModel: SeeWorkoutViewModel,
    private val screenState: ModalBottomSheetState,
    private val optionsMenuState: MutableState<WorkoutItemMenu>,
    private val dialogState: MutableState<DialogState>,
    private val sheetActionState: MutableState<WorkoutSelection>,
) : (ListAction) -> Unit {
    override fun invoke(action: ListAction) {
        // Hiding is launched and not awaited, so the action below runs while the sheet is still
        // closing.
        scope.launch {
            SeeWorkoutSheetEffect(screenState)
        }
        // This unchecked cast throws ClassCastException if the menu holds any other kind of item.
        val superSerie = (optionsMenuState.value as WorkoutItemMenu.SuperSerieItem).superSerie
        // Any action not listed here, such as REPLACE or SHOW_DETAILS, only hides the sheet.
        when (action) {
            ListAction.UNDO -> {
                // Undo is launched in the view model's own scope instead of the screen scope
                // passed in.
                superSerieViewModel.viewModelScope.launch {
                    superSerieViewModel.undoSuperSerie(superSerie.order)
                }
            }
            ListAction.REORDER -> {
                onSuperSerieSelected(superSerie)
            }
            ListAction.VALIDATE -> {
                // Marks every exercise in the super serie as COMPLETED.
                superSerieViewModel.updateAllExerciseStateInSuperSerie(superSerie, StateExercise.COMPLETED, null)
            }
            ListAction.ADD_EXERCISE -> {
                onExerciseAction(superSerie, null)
            }
            ListAction.EDIT -> {
                // Opens the edit dialog filled with the super serie's current values; rounds is
                // taken from numberOfSeries.
                dialogState.value = DialogState(
                    showDialog = true,
                    order = superSerie.order,
                    name = superSerie.name,
                    rounds = superSerie.numberOfSeries,
                    restTime = superSerie.restTime,
                )
            }
            ListAction.CANCEL -> {
                // Stores this super serie as the current sheet selection.
                sheetActionState.value = WorkoutSelection.SuperSerie(superSerie)
            }
            ListAction.DELETE -> {
                superSerieViewModel.deleteSuperSerie(superSerie.order)
            }
            else -> Unit
        }
    }
}
