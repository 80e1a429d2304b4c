/*
 * Composable bottom bar for the workout-creation sheet, whose labels and button count depend on
 * whether a WorkoutUiState is pending in uiState. While one is pending the buttons read cancel and
 * confirm, otherwise options and finalize. The back button is wired to ClearOrShowOptionsAction
 * and the forward button to SaveToMyWorkoutsFilter. Both are built from the shared state holders
 * passed in, so they act on the same uiState, menu and sheet state.
 */
package app.workout.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.BottomActionButtons
import app.workout.action.WorkoutItemMenu
import app.workout.action.WorkoutSelection
import app.workout.coroutines.CreateWorkoutViewModel
import app.workout.coroutines.WorkoutUiState
import com.proyecto.easyfitmx.R
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class WorkoutSheetContent(
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val uiState: MutableState<WorkoutUiState?>,
    private val viewState: State<CreateWorkoutViewModel.BookingWorkoutUiState>,
    private val coroutineScope: CoroutineScope,
    private val workoutItemMenu: MutableState<WorkoutItemMenu>,
    private val screenState: ModalBottomSheetState,
    private val viewModel: CreateWorkoutViewModel,
    private val showDialogState: MutableState<Boolean>,
    private val showSheetState: MutableState<Boolean>,
    private val title: String,
    private val filterState: MutableState<WorkoutSelection>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both labels switch together whenever uiState moves between null and non-null.
        val textBACK =
            if (uiState.value != null) {
                (stringResource(id  = R.string.btn_txt_cancel))
            } else {
                (stringResource(id  = R.string.txt_options))
            }
        val textForward =
            if (uiState.value != null) {
                (stringResource(id  = R.string.btn_txt_confirm))
            } else {
                (stringResource(id  = R.string.btn_txt_finalize))
            }
        // Both click handlers are rebuilt on every recomposition from the same state holders this
        // class was given.
        BottomActionButtons(
            textBack = textBACK,
            onClickBack = ClearOrShowOptionsAction(
                screenState,
                uiState,
                workoutItemMenu,
                coroutineScope
            ),
            textForward = textForward,
            isTwoButton = if (uiState.value != null) {
                // A pending state's items decide the count, and a null result falls back through
                // ?: to viewState's items. For example, a pending state with an empty list gives
                // false, one item gives true.
                uiState.value?.items?.isNotEmpty()
            } else {
                // With nothing pending, the view model's list decides: two items give two buttons,
                // and an empty list gives false.
                viewState.value.items.isNotEmpty()
            } ?: viewState.value.items.isNotEmpty(),
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            modifier = Modifier.fillMaxSize(),
            onClickForward = SaveToMyWorkoutsFilter(
                viewModel,
                uiState,
                showDialogState,
                showSheetState,
                title,
                filterState
            )
        )
    }

}
