/*
 * Builds a callback that resets the UI state to the view model's stored basic data and workout
 * items, then reloads using workoutId.
 */
package app.workout.ui

import app.workout.coroutines.SeeWorkoutViewModel

fun ClearSearchAction(
    viewModel: SeeWorkoutViewModel,
    updateWorkout: (String) -> Unit
): () -> Unit {
    return {
        viewModel.mutableUiState.value = SeeWorkoutViewModel.StateSeeWorkoutUI(
            basicDataWorkout = viewModel.basicData,
            workoutItems = viewModel.workoutItems
        )
        updateWorkout(viewModel.workoutId)
    }
}
