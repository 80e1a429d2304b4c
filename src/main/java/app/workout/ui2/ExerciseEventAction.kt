/*
 * Click callback that wraps its workout item as an exercise menu entry and forwards it to the
 * event handler.
 */
package app.workout.ui2

import app.workout.action.WorkoutItemMenu
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

class ExerciseEventAction(
  private val onEventClick: (WorkoutItemMenu) -> Unit,
  private val workoutItem: WorkoutItem,
) : Function0<Unit> {
  override fun invoke() {
    // The cast throws ClassCastException if the item is not a WorkoutExerciseItem, so only attach
    // this to exercise rows.
    onEventClick(
      WorkoutItemMenu.ExerciseItem(exercise = workoutItem as WorkoutExerciseItem)
    )
  }
}
