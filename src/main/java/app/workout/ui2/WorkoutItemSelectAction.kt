/*
 * Select callback holding one workout item, which it forwards unchanged to onItemClick.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

class WorkoutItemSelectAction(
  private val onItemClick: (WorkoutItem) -> Unit,
  private val workoutItem: WorkoutItem,
) : Function0<Unit> {
  override fun invoke() {
    onItemClick(workoutItem)
  }
}
