/*
 * Fetches the previous workout on the IO dispatcher and maps the result to UI state. Success shows
 * the view model's current workout data in edit mode without using the response body. A failure
 * with error code 1001 hands off to RequestPreviousWorkoutContinuation, and any other failure
 * shows an error over the current workout data.
 */
package app.workout.coroutines

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.workout.viewmodels.PreviewSelfAssignedWorkoutViewModel
import com.zalnerix.workout.viewmodels.PreviewSelfAssignedWorkoutViewModel.PreviewWorkoutUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RequestPreviousRoutineCoroutine(
    private val viewModel: PreviewSelfAssignedWorkoutViewModel,
) {
    suspend operator fun invoke() {
        when (
            val response = withContext(Dispatchers.IO) {
                viewModel.previousWorkoutSource.fetchPreviousWorkout()
            }
        ) {
            is ApiResult.Success -> {
                viewModel.mutableUiState.value = PreviewWorkoutUiState(
                    loading = false,
                    workoutData = viewModel.workoutData,
                    isEditMode = true
                )
            }

            is ApiResult.Failure -> {
                // The cast allows null, but a non-null error of another type throws
                // ClassCastException here.
                val errorData = response.error as ErrorData?
                when {
                    // A null errorData yields a null code, so it falls through to the error
                    // branch.
                    errorData?.code == 1001 ->
                        viewModel.viewModelScope.launch {
                            // This is launched as a separate coroutine, so invoke returns without
                            // waiting for it.
                            RequestPreviousWorkoutContinuation(viewModel = viewModel).invoke()
                        }

                    else ->
                        viewModel.mutableUiState.value = PreviewWorkoutUiState(
                            loading = false,
                            workoutData = viewModel.workoutData,
                            showError = true
                        )
                }
            }
        }
    }
}
