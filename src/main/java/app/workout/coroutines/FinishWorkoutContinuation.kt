/*
 * Saves a workout session. The builder maps the current items into a save request, and the
 * repository call runs on the IO dispatcher.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zalnerix.common.entities.api.ApiResult

suspend fun finishWorkout(
    viewModel: CreateWorkoutSessionViewModel,
    onResult: (String?) -> Unit
) {
    val result = withContext(Dispatchers.IO) {
        viewModel.workoutRepository.saveWorkout(
            viewModel.workoutId,
            viewModel.superSerieBuilder.mapToSaveRequest(viewModel.workoutItems)
        )
    }
    // Only a success passes its data on; every other ApiResult reaches onResult as null.
    if (result is ApiResult.Success) {
        onResult(result.data)
    } else {
        onResult(null)
    }
}
