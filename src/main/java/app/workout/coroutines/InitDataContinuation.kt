/*
 * Shows the loading state, waits 300 ms, then loads the workout details.
 */
package app.workout.coroutines

import kotlinx.coroutines.delay

internal suspend fun WorkoutDetailsInCalendarViewModel.initDataContinuation() {
    uiState.value = WorkoutDetailsInCalendarUiState(loading = true)
    delay(300)
    loadWorkoutDetails()
}
