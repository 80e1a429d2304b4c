package app.workout.coroutines

import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.workout.viewmodels.SeeWorkoutViewModel
import com.zalnerix.workout.viewmodels.SeeWorkoutViewModel.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWorkoutOnBackPressedJob(
    private val viewModel: SeeWorkoutViewModel,
    private val onComplete: () -> Unit
) {

    /**
     * Loading is shown first; onComplete runs whether or not the update succeeded, but onDestroy
     * only after success.
     */
    suspend fun run() {
        viewModel.mutableState.value = ViewState(loading = true)
        val requestResult = withContext(Dispatchers.IO) {
            updateWorkoutRequest(viewModel)
        }
        if (requestResult is ApiResult.Success) {
            viewModel.workoutSaveableManager.onDestroy()
        }
        onComplete()
    }

}
