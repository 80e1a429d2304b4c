/*
 * Suspends while hiding the given bottom sheet; run it from a coroutine.
 */
package app.workout.ui

import androidx.compose.material.ModalBottomSheetState

class SeeWorkoutEffect(
    private val viewModel: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
