/*
 * Turns a tapped workout item into dialog state. A block item opens the create-and-edit block
 * dialog in edit mode. A super-series item opens the super-series dialog filled in with that
 * item's values. Both targets are shared MutableState, so writing to them recomposes whatever
 * reads them. Any other WorkoutItem type leaves both states as they were.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.ui3.CreateAndEditBlockConfig
import app.workout.ui3.DialogState

class WorkoutItemStateSetter(
    val createAndEditBlockConfigState: MutableState<CreateAndEditBlockConfig>,
    val superSeriesDialogConfigState: MutableState<DialogState>
) : (WorkoutItem) -> Unit {
    override fun invoke(workoutItem: WorkoutItem) {
        if (workoutItem is WorkoutBlockItem) {
            // The order and name mark which block is being edited, and isEdition is true so the
            // dialog edits the block rather than creating a new one.
            createAndEditBlockConfigState.value = CreateAndEditBlockConfig(
                orderToEdit = workoutItem.order,
                nameToEdit = workoutItem.name,
                isEdition = true,
                showDialog = true
            )
        } else if (workoutItem is WorkoutSuperSerieItem) {
            // The dialog's rounds value is taken from numberOfSeries, and restTime is copied as it
            // is.
            superSeriesDialogConfigState.value = DialogState(
                showDialog = true,
                order = workoutItem.order,
                name = workoutItem.name,
                rounds = workoutItem.numberOfSeries,
                restTime = workoutItem.restTime,
            )
        }
    }
}
