package app.workout.ui

import f0.o3_2

/**
 * Suspends for as long as the call on state does.
 */
private suspend fun CreateWorkoutEffect(state: o3_2) {
    state.j()
}
