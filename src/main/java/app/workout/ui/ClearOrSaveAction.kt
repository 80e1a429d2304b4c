/*
 * Zero-argument action with two outcomes: a pending WorkoutUiState is cleared to null, and only
 * when none is pending does it set loadState to EmptyItem and launch CreateWorkoutEffect in scope
 * with the sheet state held in snackbarHostState.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.action.WorkoutItemMenu
import app.workout.coroutines.WorkoutUiState
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearOrSaveAction(
    private val snackbarHostState: ModalBottomSheetState,
    private val uiState: MutableState<WorkoutUiState?>,
    private val loadState: MutableState<WorkoutItemMenu?>,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        if (uiState.value != null) {
            uiState.value = null
        } else {
            loadState.value = WorkoutItemMenu.EmptyItem
            scope.launch {
                CreateWorkoutEffect(snackbarHostState)
            }
        }
    }

}
