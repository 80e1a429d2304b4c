/*
 * Resets the UI state, keeping only workoutUiData and clearing favoriteError. Every other field
 * takes its constructor default.
 */
package app.workout.coroutines

import app.workout.coroutines.AssignWorkoutViewModel.PreviewWorkoutUiState

internal fun AssignWorkoutViewModel.resetFavoriteStatus() {
    mutableUiState.value = PreviewWorkoutUiState(
        workoutUiData = workoutUiData,
        favoriteError = false,
    )
}
