/*
 * Adds picked exercise-bank items to a workout. addExercise has the manager merge them into the
 * view model's items off the main thread, and AddExerciseContinuation is a suspend lambda that
 * only forwards to it, ignoring its scope and completion argument.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addExercise(
    viewModel: SeeWorkoutViewModel,
    exerciseBank: List<ExerciseBankItem>
) {
    viewModel.workoutItems =
        withContext(Dispatchers.IO) {
            viewModel.manager.addExercises(exerciseBank, viewModel.workoutItems)
        }
    // This runs after the assignment, back on the caller's dispatcher, so it sees the merged list.
    viewModel.processWorkout()
}

/** The job SeeWorkoutResultListener launches with the picked exercises: [addExercise]. */
class AddExerciseContinuation(
    private val viewModel: SeeWorkoutViewModel,
    private val exerciseBank: List<ExerciseBankItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = addExercise(viewModel, exerciseBank)
}
