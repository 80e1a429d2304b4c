/*
 * Shows loading, sends the workout update on the IO dispatcher, and calls onDestroy on the
 * saveable manager only after a successful update.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.ApiResult
import app.workout.coroutines.SeeWorkoutViewModel.StateSeeWorkoutUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWorkoutOnBackPressedJob(
    private val viewModel: SeeWorkoutViewModel,
    private val onComplete: () -> Unit
) {

    suspend fun run() {
        viewModel.mutableUiState.value = StateSeeWorkoutUI(loading = true)
        val requestResult = withContext(Dispatchers.IO) {
            viewModel.updateWorkoutRequest()
        }
        if (requestResult is ApiResult.Success) {
            viewModel.workoutSaveableManager.onDestroy()
        }
        // Runs after a failed result too, but not if the request throws.
        onComplete()
    }

}
