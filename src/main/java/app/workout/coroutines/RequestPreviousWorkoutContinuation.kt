package app.workout.coroutines

import androidx.lifecycle.viewModelScope
import com.zalnerix.workout.viewmodels.PreviewSelfAssignedWorkoutViewModel
import com.zalnerix.workout.viewmodels.PreviewSelfAssignedWorkoutViewModel.PreviewWorkoutUiState
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import results.ApiResult

internal suspend fun PreviewSelfAssignedWorkoutViewModel.requestHasPreviousWorkout() {
    val result = withContext(Dispatchers.IO) {
        previousWorkoutSource.fetchPreviousWorkout()
    }

    when (result) {
        is ApiResult.Success -> {
            // A previous workout exists, so the modal opens over the current workout data.
            mutableUiState.value = PreviewWorkoutUiState(
                loading = false,
                workoutUiData = workoutUiData,
                showDayPreviousWorkoutModal = true
            )
        }
        is ApiResult.Failure -> when (result.error?.code) {
            // A 204 means no previous workout exists, so the assigned workout is requested
            // instead; any other code, or a failure without an error, shows the unknown error.
            HttpURLConnection.HTTP_NO_CONTENT -> {
                // previous workout is null
                viewModelScope.launch { requestAssignedWorkout() }
            }
            else -> mutableUiState.value = PreviewWorkoutUiState(
                loading = false,
                workoutUiData = workoutUiData,
                unknownError = true,
            )
        }
    }
}
