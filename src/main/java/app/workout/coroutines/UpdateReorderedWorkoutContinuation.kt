package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.workout.viewmodels.CreateNewWorkoutViewModel
import com.zalnerix.workout.viewmodels.CreateNewWorkoutViewModel.CreateWorkoutUiState

internal suspend fun CreateNewWorkoutViewModel.updateReorderedWorkout(workoutLocallyReordered: WorkoutDataDto) {
    // Loading shows before the reordered details replace workoutDetails; every other UI state
    // field returns to its default.
    mutableUiState.value = CreateWorkoutUiState(showLoading = true)
    workoutDetails = workoutLocallyReordered.toWorkoutUiData().details
    updateWorkout(isRefresh = false, isUpdate = false)
}
