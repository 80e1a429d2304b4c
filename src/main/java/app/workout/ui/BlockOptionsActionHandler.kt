/*
 * Routes a block's menu choice the same way, but against BookingWorkoutViewModel. It launches the
 * sheet hide, then a delete goes to the view model by block order, and an edit fills the dialog
 * state.
 */
package app.workout.ui

import app.workout.action.ListAction
import app.workout.action.WorkoutItemMenu
import androidx.compose.material.ModalBottomSheetState
import app.workout.ui3.CreateAndEditBlockConfig
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout.coroutines.BookingWorkoutViewModel

class BlockOptionsActionHandler(
    private val scope: CoroutineScope,
    private val blockState: BookingWorkoutViewModel,
    private val viewModel: ModalBottomSheetState,
    private val optionsState: MutableState<WorkoutItemMenu?>,
    private val dialogState: MutableState<CreateAndEditBlockConfig>
) : (ListAction) -> Unit {
    override fun invoke(listAction: ListAction) {
        scope.launch { BookingWorkoutEffect(viewModel).invoke() }
        // Throws on anything but a BlockItem, null included. The block's order identifies it both
        // for deletion and for the edit config.
        with(optionsState.value as WorkoutItemMenu.BlockItem) {
            when (listAction) {
                ListAction.DELETE -> blockState.deleteBlock(block.order)
                ListAction.EDIT -> {
                    // Assigning a whole new config object, rather than mutating one, is what
                    // notifies readers of the MutableState.
                    dialogState.value = CreateAndEditBlockConfig(
                        isEdition = true, orderToEdit = block.order,
                        nameToEdit = this.block.name, showDialog =  true
                    )
                }

                else -> {}
            }
        }
    }
}
