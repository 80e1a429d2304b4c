package trainingviewmodel

import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.CoroutineScope
import viewmodel.WorkoutDetailsViewModel
import kotlin.coroutines.Continuation

/** Validating an exercise as done, launched in the series screen's view model scope. */
class ValidateExerciseCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val exercise: Exercise,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.validateExercise(exercise)
}
