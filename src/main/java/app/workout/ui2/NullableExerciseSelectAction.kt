/*
 * Click callback that stores an optional exercise in a shared holder and, when one is present,
 * reports it converted to an ExerciseDetailState.
 */
package app.workout.ui2

import app.exercise.ExerciseDetailState
import app.exercise.toExerciseUiModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlin.jvm.internal.Ref

class NullableExerciseSelectAction(
  private val exerciseHolder: Ref.ObjectRef<WorkoutExerciseItem>,
  private val exercise: WorkoutExerciseItem?,
  private val onExerciseSelected: (ExerciseDetailState) -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    // A null exercise still overwrites the holder, clearing any earlier selection, but the
    // callback is then skipped.
    exerciseHolder.element = exercise
    if (exercise != null) {
      onExerciseSelected(toExerciseUiModel(exercise))
    }
  }
}
