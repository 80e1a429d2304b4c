/*
 * Callback that ignores the IntervalKind it receives and passes the stored Boolean paired with the
 * stored IntervalKind to onToggleFavorite.
 */
package app.workout.ui

import timer.TimerMode as IntervalKind

private class ToggleResultHandler(
    private val onToggleFavorite: (Pair<Boolean, IntervalKind>) -> Unit,
    private val workout: Boolean,
    private val workoutIntervalId: IntervalKind
) : (IntervalKind) -> Unit {
    override fun invoke(intervalId: IntervalKind) {
        onToggleFavorite.invoke(workout to workoutIntervalId)
    }
}
