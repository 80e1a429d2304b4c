package app.workout.coroutines

import com.zalnerix.workout.viewmodels.PreviewSelfAssignedWorkoutViewModel
import com.zalnerix.workout.viewmodels.PreviewSelfAssignedWorkoutViewModel.PreviewWorkoutUiState

internal fun PreviewSelfAssignedWorkoutViewModel.resetFavoriteStatus() {
    // Loading and error flags return to their defaults; only workoutUiData is carried over.
    mutableUiState.value = PreviewWorkoutUiState(
        workoutUiData = workoutUiData,
        favoriteUpdated = false,
    )
}
