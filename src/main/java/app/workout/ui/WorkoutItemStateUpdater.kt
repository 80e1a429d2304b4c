/*
 * Opens the edit dialog for a tapped workout list entry by writing to shared MutableState. A block
 * gets a block config in edition mode with its order and name. A super series gets dialog state
 * with its order, name, series count as rounds, and rest time. Both set showDialog true, which is
 * what shows the dialog.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.ui3.CreateAndEditBlockConfig
import app.workout.ui3.DialogState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

private class WorkoutItemStateUpdater(
    private val blockState: MutableState<CreateAndEditBlockConfig>,
    private val superSerieState: MutableState<DialogState>
) : (WorkoutItem) -> Unit {
    override fun invoke(workoutItem: WorkoutItem) {
        when (val item = workoutItem) {
            is WorkoutBlockItem -> {
                blockState.value = CreateAndEditBlockConfig(
                    orderToEdit = item.order,
                    nameToEdit = item.name,
                    isEdition = true,
                    showDialog = true
                )
            }
            is WorkoutSuperSerieItem -> {
                superSerieState.value = DialogState(
                    showDialog = true,
                    order = item.order,
                    name = item.name,
                    rounds = item.numberOfSeries,
                    restTime = item.restTime,
                )
            }
            else -> Unit
        }
    }
}
