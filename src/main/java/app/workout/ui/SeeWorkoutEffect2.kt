package app.workout.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun SeeWorkoutEffect2(screenState: ModalBottomSheetState) {
    // Suspends until screenState.hide() returns and does nothing more.
    return screenState.hide()
}
