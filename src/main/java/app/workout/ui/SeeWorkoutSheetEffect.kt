package app.workout.ui

import f0.o3_2

/**
 * Suspending, so callers launch it in a coroutine scope rather than calling it inline.
 */
suspend fun SeeWorkoutSheetEffect(
    screenState: o3_2,
) {
    screenState.i()
}
