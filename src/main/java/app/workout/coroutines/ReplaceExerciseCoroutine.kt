/*
 * Swaps one exercise in the workout list for an exercise from the bank. The manager builds the new
 * list on the IO dispatcher, and the view model then reprocesses it. The class itself is a suspend
 * function taking a CoroutineScope.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplaceExerciseCoroutine(
    private val viewModel: SeeWorkoutViewModel,
    private val exercise: WorkoutExerciseItem,
    private val newExercise: ExerciseBankItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            viewModel.manager.replaceExercise(exercise, newExercise, viewModel.workoutItems)
        }
        // This runs after the assignment, so processing sees the list with the replacement.
        viewModel.processWorkout()
    }
}
