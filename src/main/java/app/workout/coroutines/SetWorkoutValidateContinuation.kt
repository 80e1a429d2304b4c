package app.workout.coroutines

import com.zalnerix.workout.viewmodels.SeeWorkoutViewModel
import com.zalnerix.workout.viewmodels.SeeWorkoutViewModel.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.ApiResult

internal suspend fun SeeWorkoutViewModel.setWorkoutValidate(value: Int?) {
    mutableUiState.value = ViewState(showLoading = true)

    val codeCheck = withContext(Dispatchers.IO) {
        requestWorkoutCheck()
    }
    // A failed check stops here, before the locally saved data is erased, so that data survives.
    if (codeCheck !is ApiResult.Success) {
        mutableUiState.value = ViewState(unknownError = true)
        return
    }

    // erase saveable data from locally saved workout
    workoutSaveableManager.eraseAllData()
    // The local data is already erased here, so a failed validation does not restore it.
    val result = withContext(Dispatchers.IO) {
        workoutRepository.validateWorkout(
            idWorkout = workoutId,
            score = value
        )
    }
    when (result) {
        is ApiResult.Success -> mutableUiState.value = ViewState(optionSuccess = true)
        is ApiResult.Failure -> mutableUiState.value = ViewState(showLoading = false, unknownError = true)
    }
}
