/*
 * Click callback that hands its fixed workout item, as is, to onItemClick on each call.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

class WorkoutItemClickAction(
  private val onItemClick: (WorkoutItem) -> Unit,
  private val workoutItem: WorkoutItem,
) : Function0<Unit> {
  override fun invoke() {
    onItemClick(workoutItem)
  }
}
