package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine que añade ejercicios a una super serie y recarga el entrenamiento
 */
class AddExercisesToSuperSerieCoroutine(
    val viewModel: SeeWorkoutViewModel,
    val superSerieItem: WorkoutSuperSerieItem,
    val exercises: List<ExerciseBankItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // La nueva lista se construye fuera del hilo principal y se asigna al volver
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            // workoutItems is read on the IO thread; the returned list then replaces it.
            viewModel.manager.addExercises(superSerieItem, exercises, viewModel.workoutItems)
        }
        // Runs after the assignment, so the reload sees the list that already holds the added
        // exercises.
        viewModel.processWorkout()
    }

}
