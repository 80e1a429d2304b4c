package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData

internal suspend fun BookingWorkoutViewModel.updateReorderedBookingWorkout(
    data: WorkoutDataDto
) {
    mutableUiState.value = BookingWorkoutViewModel.UiState(isLoading = true)
    // Only the details of the converted workout are kept, and they replace the current ones before
    // saveChanges runs.
    workoutItems = data.toWorkoutUiData().details
    saveChanges()
}
