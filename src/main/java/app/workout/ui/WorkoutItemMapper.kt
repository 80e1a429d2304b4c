/*
 * Opens the edit dialog that matches a tapped workout item by writing into one of two shared
 * Compose states. Block items set blockState to a config with the block's order and name.
 * Super-series items set superSerieState with showDialog true and their order, name, series count
 * and rest time. Any other item type changes neither state.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.ui3.CreateAndEditBlockConfig
import app.workout.ui3.DialogState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

private class WorkoutItemMapper(
    private val blockState: MutableState<CreateAndEditBlockConfig?>,
    private val superSerieState: MutableState<DialogState?>,
) : (WorkoutItem) -> Unit {
    override fun invoke(item: WorkoutItem) {
        when (item) {
            is WorkoutBlockItem -> blockState.value =
                CreateAndEditBlockConfig(item.order, item.name, true, true)

            is WorkoutSuperSerieItem -> superSerieState.value = DialogState(
                showDialog = true,
                order = item.order,
                name = item.name,
                rounds = item.numberOfSeries,
                restTime = item.restTime,
            )
        }
    }
}
