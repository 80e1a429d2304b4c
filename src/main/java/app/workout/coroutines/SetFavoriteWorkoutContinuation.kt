/*
 * Sends the favorite flag to the repository on the IO dispatcher. On success it stores the flag in
 * basicData and rebuilds the UI through processWorkout. On failure it replaces the whole UI state
 * with favoriteIsError set.
 */
package app.workout.coroutines

import app.workout.coroutines.SeeWorkoutViewModel.StateSeeWorkoutUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zalnerix.common.entities.api.ApiResult

internal suspend fun SeeWorkoutViewModel.setFavoriteWorkout(favorite: Boolean) {
    val resultWorkout = withContext(Dispatchers.IO) {
        workoutRepository.setFavorite(
            idWorkout = workoutId,
            favorite = favorite
        )
    }

    when (resultWorkout) {
        is ApiResult.Success -> {
            // basicData must hold the new flag before processWorkout runs, or the rebuilt UI would
            // show the old value.
            basicData = basicData.copy(isFavorite = favorite)
            processWorkout()
        }
        is ApiResult.Failure -> mutableUiState.value = StateSeeWorkoutUI(favoriteIsError = true)
    }
}
