/*
 * Hides the bottom sheet; it suspends, so it must run inside a coroutine.
 */
package app.workout.ui

import androidx.compose.material.ModalBottomSheetState

class CreateNewWorkoutEffect(
    private val viewModel: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
