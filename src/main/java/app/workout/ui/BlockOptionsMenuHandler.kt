/*
 * Turns a choice from a block's options sheet into an action on that block: it starts hiding the
 * sheet, reads the block from menuState, then deletes it through the ViewModel or opens the block
 * dialog in edit mode. Other actions only hide the sheet.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.action.ListAction
import app.workout.coroutines.CreateWorkoutSessionViewModel
import app.workout.ui3.CreateAndEditBlockConfig
import app.workout.action.WorkoutItemMenu
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BlockOptionsMenuHandler(
    private val scope: CoroutineScope,
    private val viewModel: CreateWorkoutSessionViewModel,
    private val screenState: ModalBottomSheetState,
    private val menuState: MutableState<WorkoutItemMenu>,
    private val blockDialogState: MutableState<CreateAndEditBlockConfig>
) : (ListAction) -> Unit {
    override fun invoke(action: ListAction) {
        // The hide is launched, not awaited, so the delete or edit below runs while the sheet is
        // still closing.
        scope.launch {
            screenState.hide()
        }
        // menuState must hold a BlockItem here; any other value makes the cast throw.
        val currentMenuItem = (menuState.value as WorkoutItemMenu.BlockItem).block
        when (action) {
            ListAction.DELETE -> {
                viewModel.deleteBlock(currentMenuItem.order)
            }

            ListAction.EDIT -> {
                blockDialogState.value = CreateAndEditBlockConfig(
                    showDialog = true,
                    isEdition = true,
                    orderToEdit = currentMenuItem.order,
                    nameToEdit = currentMenuItem.name
                )
            }

            else -> Unit
        }
    }
}
