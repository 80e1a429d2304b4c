/*
 * Click callback that wraps its item as a block menu entry and passes it to onItemClick.
 */
package app.workout.ui2

import app.workout.action.WorkoutItemMenu
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

class WorkoutBlockClickAction(
  private val onItemClick: (WorkoutItemMenu) -> Unit,
  private val workoutItem: WorkoutItem,
) : Function0<Unit> {
  override fun invoke() {
    // Throws ClassCastException if the item is not a WorkoutBlockItem.
    onItemClick(
      WorkoutItemMenu.BlockItem(block = workoutItem as WorkoutBlockItem)
    )
  }
}
