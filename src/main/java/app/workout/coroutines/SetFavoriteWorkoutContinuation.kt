package app.workout.coroutines

import com.zalnerix.workout.viewmodels.SeeWorkoutViewModel
import com.zalnerix.workout.viewmodels.SeeWorkoutViewModel.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.ApiResult

internal suspend fun SeeWorkoutViewModel.setFavoriteWorkout(favorite: Boolean) {
    val resultWorkout = withContext(Dispatchers.IO) {
        workoutRepository.setFavorite(
            idWorkout = workoutId,
            favorite = favorite
        )
    }

    when (resultWorkout) {
        is ApiResult.Success -> {
            // The local flag changes only after the server accepts it; on failure it keeps its old
            // value.
            workoutBasicData.favorite = favorite
            loadWorkout(isRefresh = false, isUpdate = false)
        }
        is ApiResult.Failure -> mutableUiState.value = ViewState(favoriteError = true)
    }
}
