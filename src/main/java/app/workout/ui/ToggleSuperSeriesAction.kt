/*
 * Toggles on click. With no pending action, it resets the menu to EmptyItem and shows the bottom
 * sheet in a coroutine, because show() suspends. With a pending action, it only clears that
 * action.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
import app.workout.action.WorkoutItemMenu
import app.workout.coroutines.WorkoutUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleSuperSeriesAction(
    private val snackbarState: ModalBottomSheetState,
    private val actionState: MutableState<WorkoutUiState?>,
    private val dialogState: MutableState<WorkoutItemMenu>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        if (actionState.value == null) {
            dialogState.value = WorkoutItemMenu.EmptyItem
            scope.launch { snackbarState.show() }
        } else {
            actionState.value = null
        }
    }
}
