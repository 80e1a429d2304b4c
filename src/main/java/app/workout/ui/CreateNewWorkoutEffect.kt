package app.workout.ui

import app.workout.coroutines.ScreenStateHolder

class CreateNewWorkoutEffect(
    private val viewModel: ScreenStateHolder
) {
    /**
     * Only hides the screen state holder and suspends until hide returns.
     */
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
