/*
 * Click callback that forwards the clicked item, cast to an exercise, to onSuperSerieClick with no
 * superseries item.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class SuperSerieClickAction2(
  private val onSuperSerieClick: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
  private val workoutItem: WorkoutItem,
) : Function0<Unit> {
  override fun invoke() {
    // The cast throws ClassCastException for non-exercise items, and the second argument is always
    // null here.
    onSuperSerieClick(
        workoutItem as WorkoutExerciseItem,
        null
    )
  }
}
