/*
 * Builds the bottom action bar for the workout list and wires it to shared state.
 * ConfirmActionHandler gets the routine state, the view model, the search text and its setter, the
 * loading flag and the rest-days dialog flag. ClearOrSaveAction gets the bottom sheet state, the
 * routine state, the item menu config and the coroutine scope. The boolean passed to the bar is
 * true only when the screen state has at least one item.
 */
package app.workout.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.workout.action.WorkoutItemMenu
import app.workout.coroutines.CreateWorkoutSessionViewModel
import app.workout.coroutines.WorkoutUiState
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@Composable
fun WorkoutListContent(
    primaryColor: Long,
    secondaryColor: Long,
    updateRoutine: MutableState<WorkoutUiState?>,
    viewModel: CreateWorkoutSessionViewModel,
    searchString: String,
    isLoading: MutableState<Boolean>,
    updateSearchString: (String) -> Unit,
    restDaysDialogIsOpen: MutableState<Boolean>,
    scope: CoroutineScope,
    workoutItemPopUpMenuConfigInit: MutableState<WorkoutItemMenu?>,
    snackState: ModalBottomSheetState,
    uiState: State<CreateWorkoutSessionViewModel.ScreenState>
) {
    // Color(Long) reads each colour as ARGB, so 0xFF000000 is opaque black. The current routine
    // value is read at the moment of composition.
    BottomActionBar(
        ConfirmActionHandler(
            updateRoutine,
            viewModel,
            searchString,
            isLoading,
            updateSearchString,
            restDaysDialogIsOpen
        ),
        ClearOrSaveAction(snackState, updateRoutine, workoutItemPopUpMenuConfigInit, scope),
        uiState.value.items.isNotEmpty(),
        Color(primaryColor),
        Color(secondaryColor),
        updateRoutine.value
    )
}
