/*
 * Click callback that stores a fixed exercise in a shared holder, then launches
 * PreviewScreenCoroutine on the given scope.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import f0.o3_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetExerciseAndStartCoroutine(
  private val exerciseHolder: Ref.ObjectRef<WorkoutExerciseItem>,
  private val exercise: WorkoutExerciseItem,
  private val scope: CoroutineScope,
  private val viewModel: o3_2,
) : Function0<Unit> {
  override fun invoke() {
    exerciseHolder.element = exercise
    // The holder write happens synchronously, before the launch. The launched call runs later on
    // the scope, not inside this invoke.
    scope.launch {
      PreviewScreenCoroutine(viewModel)
    }
  }
}
