/*
 * Handles a chosen workout item menu by first storing it in openItemMenu and then showing the
 * bottom sheet.
 */
package app.workout.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import app.workout.action.WorkoutItemMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
private class SelectedItemHandler(
    private val scope: CoroutineScope,
    private val openItemMenu: MutableState<WorkoutItemMenu>,
    private val sheetState: ModalBottomSheetState,
) : (WorkoutItemMenu) -> Unit {
    override fun invoke(itemMenu: WorkoutItemMenu) {
        openItemMenu.value = itemMenu
        // show suspends, so it is launched in scope and invoke returns at once.
        scope.launch { sheetState.show() }
    }
}
