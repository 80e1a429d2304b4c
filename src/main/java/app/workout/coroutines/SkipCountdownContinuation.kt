/*
 * Skips the current countdown by dispatching on timer mode to skipInterval or skipTimer.
 * Chronometer mode does nothing.
 */
package app.workout.coroutines

import app.workout.coroutines.TimeControlViewModel
import timer.TimerMode

internal fun TimeControlViewModel.skipCounDown() {
    when (timerMode) {
        TimerMode.INTERVALS -> skipInterval()
        TimerMode.TIMER -> skipTimer()
        TimerMode.CHRONOMETER -> Unit
    }
}
