/*
 * Click callback that records the clicked item as the current exercise in a shared holder, then
 * starts PreviewLoadCoroutine on the given scope.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import f0.o3_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectExerciseAndLaunch(
  private val exerciseHolder: Ref.ObjectRef<WorkoutExerciseItem>,
  private val workoutItem: WorkoutItem,
  private val scope: CoroutineScope,
  private val viewModel: o3_2,
) : Function0<Unit> {
  override fun invoke() {
    // The holder is set synchronously before the launch. The cast throws ClassCastException for
    // non-exercise items, and in that case nothing is launched.
    exerciseHolder.element = workoutItem as WorkoutExerciseItem
    scope.launch {
      PreviewLoadCoroutine(viewModel).invoke(this)
    }
  }
}
