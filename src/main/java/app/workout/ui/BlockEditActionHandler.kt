/*
 * Routes a block's sheet menu choice against SeeWorkoutViewModel. It first launches the sheet
 * hide, then either deletes the selected block by its order or opens the block dialog prefilled
 * with that block's order and name.
 */
package app.workout.ui

import app.workout.action.ListAction
import app.workout.action.WorkoutItemMenu
import androidx.compose.material.ModalBottomSheetState
import app.workout.ui3.CreateAndEditBlockConfig
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout.coroutines.SeeWorkoutViewModel

class BlockEditActionHandler(
    private val scope: CoroutineScope,
    private val blockViewModel: SeeWorkoutViewModel,
    private val viewModel: ModalBottomSheetState,
    private val optionsState: MutableState<WorkoutItemMenu?>,
    private val dialogState: MutableState<CreateAndEditBlockConfig>
) : (ListAction) -> Unit {
    override fun invoke(listAction: ListAction) {
        // Launched and not awaited, so the branch below runs without waiting for the sheet to
        // close.
        scope.launch { SeeWorkoutEffect(viewModel).invoke() }
        // Requires the menu state to hold a BlockItem. Any other value, null included, makes this
        // cast throw for every action, and by then the hide has already been launched.
        with(optionsState.value as WorkoutItemMenu.BlockItem) {
            when (listAction) {
                ListAction.DELETE -> blockViewModel.deleteBlock(block.order)
                ListAction.EDIT -> {
                    dialogState.value = CreateAndEditBlockConfig(
                        isEdition = true,
                        orderToEdit = block.order,
                        nameToEdit = this.block.name,
                        showDialog =  true
                    )
                }

                else -> {}
            }
        }
    }
}
