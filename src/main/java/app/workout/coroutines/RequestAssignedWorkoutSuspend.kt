/*
 * Requests the assignment of the current workout: it shows a loading state first, then a success
 * or error dialog state.
 */
package app.workout.coroutines

import app.workout.coroutines.AssignWorkoutViewModel.PreviewWorkoutUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zalnerix.common.entities.api.ApiResult

suspend fun AssignWorkoutViewModel.requestAssignedWorkoutSuspend() {
    mutableUiState.value = PreviewWorkoutUiState(
        isLoading = true
    )
    val apiResult = withContext(Dispatchers.IO) {
        workoutRepository.requestAssignedWorkout(workoutId)
    }
    // Any result other than Success shows the error dialog, and that state carries no
    // assignedWorkoutId.
    when (apiResult) {
        is ApiResult.Success -> {
            // The id is kept on the view model and also passed into the new state.
            assignedWorkoutId = apiResult.data.value
            mutableUiState.value = PreviewWorkoutUiState(
                workoutUiData = workoutUiData,
                assignedWorkoutId = assignedWorkoutId,
                isLoading = false,
                showSuccessDialog = true
            )
        }

        else -> {
            mutableUiState.value = PreviewWorkoutUiState(
                workoutUiData = workoutUiData,
                isLoading = false,
                showErrorDialog = true
            )
        }
    }

}
