/*
 * Validates a workout in two steps. First it sends updateWorkoutRequest. Only if that succeeds
 * does it erase the locally saved workout data and send validateWorkout with the score. Loading is
 * shown at the start, and any failure ends in responseError.
 */
package app.workout.coroutines

import app.workout.coroutines.SeeWorkoutViewModel.StateSeeWorkoutUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zalnerix.common.entities.api.ApiResult

internal suspend fun SeeWorkoutViewModel.setWorkoutValidate(value: Int?) {
    mutableUiState.value = StateSeeWorkoutUI(loading = true)

    val codeCheck = withContext(Dispatchers.IO) {
        updateWorkoutRequest()
    }
    // Any result other than Success returns here, before the local data is erased.
    if (codeCheck !is ApiResult.Success) {
        mutableUiState.value = StateSeeWorkoutUI(responseError = true)
        return
    }

    // erase saveable data from locally saved workout
    workoutSaveableManager.eraseAllData()
    // The local data is erased before this call, so it is gone even when validation fails.
    val result = withContext(Dispatchers.IO) {
        workoutRepository.validateWorkout(
            idWorkout = workoutId,
            score = value
        )
    }
    when (result) {
        is ApiResult.Success -> mutableUiState.value = StateSeeWorkoutUI(isWorkoutValidate = true)
        is ApiResult.Failure -> mutableUiState.value = StateSeeWorkoutUI(loading = false, responseError = true)
    }
}
