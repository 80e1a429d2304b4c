package app.workout.ui2

import f0.o3_2

/**
 * Suspends until viewModel.j() returns; callers run it inside a launched coroutine.
 */
suspend fun PreviewScreenCoroutine(viewModel: o3_2) {
  viewModel.j()
}
