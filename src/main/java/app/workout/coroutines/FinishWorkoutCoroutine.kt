/*
 * Saves the current workout items as a new workout for a booking. It first shows a loading state,
 * then on the IO dispatcher clears the stored ids of every exercise, super serie, block and
 * series. It then saves them with the basic data and schedule ids. A Success result tells the view
 * model the workout is finished and passes the returned message to onSuccess; any other result
 * swaps in an error state.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinishWorkoutCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val onSuccess: (String) -> Unit,
    private val sessionId: Int?,
) {
    suspend operator fun invoke() {
        // This builds a fresh UiState, so every other field goes back to its default while saving.
        viewModel.mutableUiState.value = BookingWorkoutViewModel.UiState(
            isLoading = true,
        )
        val response = withContext(Dispatchers.IO) {
            // Clear the stored ids so the items are saved as a new workout
            viewModel.workoutItems = viewModel.workoutItems.map { item ->
                when (item) {
                    is WorkoutExerciseItem -> {
                        // apply mutates the item in place and returns it, so the mapped list keeps
                        // the same objects with their ids nulled.
                        item.apply {
                            id = null
                            idWorkoutSuperSerie = null
                            // Each series of a standalone exercise also loses its link to the
                            // exercise id.
                            item.series.forEach { series ->
                                series.apply {
                                    idWorkoutExercise = null
                                }
                            }
                        }
                    }

                    is WorkoutSuperSerieItem -> {
                        item.apply {
                            id = null
                            // A super serie is cleared in depth: each nested exercise loses its
                            // own id and its super serie id, and each of its series loses its
                            // exercise id.
                            item.exercises.forEach { exercise ->
                                exercise.apply {
                                    id = null
                                    idWorkoutSuperSerie = null
                                    exercise.series.forEach { series ->
                                        series.idWorkoutExercise = null
                                    }
                                }
                            }
                        }
                    }

                    is WorkoutBlockItem -> {
                        // Blocks only carry their own id here; other item types pass through
                        // unchanged.
                        item.apply {
                            id = null
                        }
                    }

                    else -> item
                }
            }
            // The destructuring is positional: components one, three and four of basicData become
            // title, videoUrl and note, and the second is skipped.
            val (title, _, videoUrl, note) = viewModel.basicData
            val idShedudle = viewModel.schedule.idShedudle
            val idWorkout = viewModel.schedule.idWorkout
            // Whatever saveWorkout returns becomes the value of withContext and so the response
            // checked below.
            viewModel.workoutRepository.saveWorkout(
                title = title,
                videoUrl = videoUrl,
                description = note,
                idBooking = sessionId,
                idWorkout = idWorkout,
                idSchedule = idShedudle,
                workoutItems = viewModel.workoutItems,
            )
        }
        (response as? ApiResult.Success)?.let { (message) ->
            viewModel.onWorkoutFinished()
            // The message is the first component of the Success result.
            onSuccess(message)
        } ?: run {
            // Reached only for a non-Success response, since the let block returns Unit and never
            // null.
            viewModel.mutableUiState.value = BookingWorkoutViewModel.UiState(
                showError = true,
            )
        }
    }
}
