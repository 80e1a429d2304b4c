/*
 * Click callback that stores the clicked item as the current exercise in a shared holder and
 * passes its ExerciseDetailState conversion to onExerciseSelected.
 */
package app.workout.ui2

import app.exercise.ExerciseDetailState
import app.exercise.toExerciseUiModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import kotlin.jvm.internal.Ref

class SelectExerciseCallback(
  private val exerciseHolder: Ref.ObjectRef<WorkoutExerciseItem>,
  private val workoutItem: WorkoutItem,
  private val onExerciseSelected: (ExerciseDetailState) -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    // The cast throws ClassCastException when the item is not a WorkoutExerciseItem, before the
    // holder or callback are touched. On success it smart-casts workoutItem for the next line.
    exerciseHolder.element = workoutItem as WorkoutExerciseItem
    onExerciseSelected(toExerciseUiModel(workoutItem))
  }
}
