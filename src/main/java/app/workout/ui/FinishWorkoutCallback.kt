package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.coroutines.CreateWorkoutSessionViewModel

/**
 * What follows the saving of a built session: the wait ends, then a kept session goes on to
 * [onSaved] with its name, and a failed one shows the error dialog.
 */
class FinishWorkoutCallback(
    private val isLoading: MutableState<Boolean>,
    private val viewModel: CreateWorkoutSessionViewModel,
    private val onSaved: (String) -> Unit,
    private val showErrorDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        isLoading.value = false
        if (saved) onSaved(viewModel.uiState.value.workoutName) else showErrorDialog.value = true
    }
}
