/*
 * Suspends while hiding the given modal bottom sheet, so it must run in a coroutine.
 */
package app.workout.ui2

import androidx.compose.material.ModalBottomSheetState

internal suspend fun PreviewWorkoutEffect(screenState: ModalBottomSheetState) {
    screenState.hide()
}
