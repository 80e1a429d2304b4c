package app.workout.ui

import app.workout.coroutines.WorkoutUiState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import androidx.compose.runtime.MutableState

class WorkoutItemToggle(private val itemState: MutableState<WorkoutUiState?>) : (WorkoutItem) -> Unit {
    /**
     * Removes [workoutListItem] from the list when an item with the same order is already there, otherwise appends it.
     */
    override fun invoke(workoutListItem: WorkoutItem) {
        // This throws if itemState is null, so items must be loaded before toggling.
        val workoutItem = itemState.value!!
        // Items are matched by order, not identity. Every entry with that order is removed;
        // otherwise the new item is appended at the end.
        itemState.value = WorkoutUiState(
            action = workoutItem.action,
            items = itemState.value!!.takeIf { it.items.any { listItem -> listItem.order == workoutListItem.order } }
                ?.items?.filterNot { it.order == workoutListItem.order } ?: (workoutItem.items + workoutListItem)
        )
    }
}
