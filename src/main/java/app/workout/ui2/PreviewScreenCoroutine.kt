package app.workout.ui2

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until viewModel.hide() returns; callers run it inside a launched coroutine.
 */
suspend fun PreviewScreenCoroutine(viewModel: ModalBottomSheetState) {
  viewModel.hide()
}
