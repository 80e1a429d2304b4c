/*
 * Replaces the whole UI state with a loading-only state, then starts loading the workout in the
 * view model's scope and returns without waiting.
 */
package app.workout.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun selfAssignedWorkout(viewModel: SelfAssignedDetailExerciseViewModel)  {
    viewModel.mutableUiState.value = SelfAssignedDetailExerciseViewModel.UiState(
        isLoading = true
    )
    viewModel.viewModelScope.launch {
        viewModel.loadSelfAssignedWorkout()
    }
}
