package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addExercise(
    viewModel: SeeWorkoutViewModel,
    exerciseBank: List<ExerciseBankItem>
) {
    // The builder works on Dispatchers.IO. The list is replaced before the refresh so the refresh
    // sees the added exercises.
    viewModel.workoutItems =
        withContext(Dispatchers.IO) {
            viewModel.manager.addExercises(exerciseBank, viewModel.workoutItems)
        }
    viewModel.processWorkout()
}
