/*
 * Sends the workout update on the IO dispatcher while showing loading. On success it clears the
 * saved workout log by writing null under its key, then calls the optional callback. Any other
 * result sets the error state.
 */
package app.workout.coroutines

import app.workout.coroutines.SeeWorkoutViewModel.StateSeeWorkoutUI
import com.zalnerix.common.entities.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SeeWorkoutViewModel.updateWorkoutContinuation(
    onUpdateWorkout: (() -> Unit)?
) {
    mutableUiState.value = StateSeeWorkoutUI(loading = true)
    when (withContext(Dispatchers.IO) {
        updateWorkoutRequest()
    }) {
        is ApiResult.Success -> {
            // Eliminar la información de log guardada del entrenamiento
            val workoutStorage = workoutSaveableManager.storageHelper
            workoutStorage.sharedPreferences.edit().putString(workoutStorage.workoutDataKey, null).apply()
            onUpdateWorkout?.invoke()
        }

        else -> {
            mutableUiState.value = StateSeeWorkoutUI(responseError = true)
        }
    }
}
