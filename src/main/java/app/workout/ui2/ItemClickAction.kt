/*
 * Binds a workout item to a click callback as a no-argument function that passes that item.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

internal class ItemClickAction(
    private val onItemClick: (WorkoutItem) -> Unit,
    private val item: WorkoutItem
) : Function0<Unit> {
    override operator fun invoke() {
        onItemClick(item)
    }
}
