package app.workout.ui

import app.workout.coroutines.ScreenStateHolder

class SeeWorkoutEffect(
    private val viewModel: ScreenStateHolder
) {
    suspend operator fun invoke() {
        // Only hides the screen state holder; nothing else changes.
        viewModel.hide()
    }
}
