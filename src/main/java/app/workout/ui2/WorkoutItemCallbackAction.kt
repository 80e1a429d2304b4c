/*
 * Click callback bound to one workout item that passes it unchanged to onItemClick.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

class WorkoutItemCallbackAction(
  private val onItemClick: (WorkoutItem) -> Unit,
  private val workoutItem: WorkoutItem,
) : Function0<Unit> {
  override fun invoke() {
    onItemClick(workoutItem)
  }
}
