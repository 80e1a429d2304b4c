/*
 * Suspends until the given bottom sheet is shown, so it must be called from a coroutine.
 */
package app.workout.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun CreateWorkoutEffect(state: ModalBottomSheetState) {
    state.show()
}
