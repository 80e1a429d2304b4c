/*
 * Composes the two-button bar under a workout list. The labels depend on whether an action is
 * pending: Cancel and Confirm while one is, Options and Finalize otherwise. The right button's
 * click goes to SeriesConfirmAction. The left button's click goes to ClearOrSaveAction, which
 * receives the sheet, the pending action and the menu dialog state. The same pending state drives
 * both the labels and the enabled flag, so clearing it in either action resets the bar.
 */
package app.workout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.config.TwoButtonDialog
import app.workout.action.WorkoutItemMenu
import app.workout.action.WorkoutSelection
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.coroutines.WorkoutUiState
import com.proyecto.easyfitmx.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutActionBarContent(
    containerColor: Color,
    contentColor: Color,
    pendingActionState: MutableState<WorkoutUiState?>,
    uiState: State<SeeWorkoutViewModel.StateSeeWorkoutUI>,
    actionCoroutineScope: CoroutineScope,
    actionDialogState: MutableState<WorkoutItemMenu?>,
    actionSheetState: ModalBottomSheetState,
    actionViewModel: SeeWorkoutViewModel,
    showConfirmDialogState: MutableState<Boolean>,
    showCancelDialogState: MutableState<Boolean>,
    superSeriesName: String,
    selectedSeriesState: MutableState<WorkoutSelection?>
) {
    val cancelText = if (pendingActionState.value != null) {
        stringResource(R.string.btn_txt_cancel)
    } else {
        stringResource(R.string.txt_options)
    }
    val confirmText = if (pendingActionState.value != null) {
        stringResource(R.string.btn_txt_confirm)
    } else {
        stringResource(R.string.btn_txt_finalize)
    }
    val pendingAction = pendingActionState.value
    val items = pendingAction?.items
    // The pending action's own items decide whether the bar is enabled when they exist. If no
    // action is pending, or its items are null, the view model's workout items decide. For
    // example, a pending action with an empty item list disables the right button even if the
    // workout has items.
    val hasItems = if (pendingAction != null && items != null) {
        !items.isEmpty()
    } else {
        !uiState.value.workoutItems.isEmpty()
    }
    val modifier = Modifier.fillMaxWidth()
    // showConfirmDialogState fills SeriesConfirmAction's empty-dialog slot and
    // showCancelDialogState fills its series-dialog slot, in that order.
    TwoButtonDialog(
        modifier,
        cancelText,
        onClickLeft = ClearOrSaveAction(actionSheetState, pendingActionState, actionDialogState, actionCoroutineScope),
        rightText = confirmText,
        rightEnabled = hasItems,
        leftColor = containerColor,
        rightColor = contentColor,
        onClickRight = SeriesConfirmAction(
            actionViewModel,
            pendingActionState,
            showConfirmDialogState,
            showCancelDialogState,
            superSeriesName,
            selectedSeriesState
        )
    )
}
