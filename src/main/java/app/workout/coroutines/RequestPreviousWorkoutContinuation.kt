/*
 * Checks whether a previous workout exists. The fetch runs on the IO dispatcher. Success shows the
 * warning dialog. An HTTP 204 failure means there is none, so it moves on to request the assigned
 * workout. Any other failure code shows the error dialog.
 */
package app.workout.coroutines

import androidx.lifecycle.viewModelScope
import app.workout.coroutines.AssignWorkoutViewModel.PreviewWorkoutUiState
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zalnerix.common.entities.api.ApiResult

internal suspend fun AssignWorkoutViewModel.requestHasPreviousWorkout() {
    val result = withContext(Dispatchers.IO) {
        previousWorkoutSource.fetchPreviousWorkout()
    }

    when (result) {
        is ApiResult.Success -> {
            mutableUiState.value = PreviewWorkoutUiState(
                isLoading = false,
                workoutUiData = workoutUiData,
                showWarningDialog = true
            )
        }
        is ApiResult.Failure -> when (result.code) {
            // The assigned-workout request is launched as a separate coroutine in viewModelScope.
            // This function returns without waiting for it to finish.
            HttpURLConnection.HTTP_NO_CONTENT -> {
                // previous workout is null
                viewModelScope.launch { requestAssignedWorkoutSuspend() }
            }
            else -> mutableUiState.value = PreviewWorkoutUiState(
                isLoading = false,
                workoutUiData = workoutUiData,
                showErrorDialog = true,
            )
        }
    }
}
