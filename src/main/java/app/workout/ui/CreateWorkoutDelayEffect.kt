/*
 * Suspends until the given modal bottom sheet has finished hiding.
 */
package app.workout.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun CreateWorkoutDelayEffect(
    screenState: ModalBottomSheetState,
) {
    screenState.hide()
}
