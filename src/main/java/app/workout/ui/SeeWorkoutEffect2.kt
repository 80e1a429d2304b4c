package app.workout.ui

import f0.o3_2

suspend fun SeeWorkoutEffect2(screenState: o3_2) {
    // Suspends until screenState.i() returns and does nothing more.
    return screenState.i()
}
