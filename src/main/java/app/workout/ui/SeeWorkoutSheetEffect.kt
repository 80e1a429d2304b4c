/*
 * Suspends until the given modal bottom sheet has finished hiding.
 */
package app.workout.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun SeeWorkoutSheetEffect(
    screenState: ModalBottomSheetState,
) {
    screenState.hide()
}
