/*
 * Pauses the timer: it sets the paused flag, then picks a branch by timer mode and interval type.
 * Each branch cancels chrono, increments the round counter that matches the interval type and
 * calls restartTimer. Chronometer mode increments no counter.
 */
package app.workout.coroutines

import app.workout.coroutines.TimeControlViewModel
import app.intervals.IntervalType
import timer.TimerMode

internal fun TimeControlViewModel.pause() {
    // The flag is set before the `when`, so a mode and interval pair with no branch still ends up
    // paused, with chrono left running.
    isPaused.set(true)
    when {
        timerMode === TimerMode.CHRONOMETER -> {
            chrono.cancel()
            restartTimer()
        }
        timerMode === TimerMode.TIMER && intervalType === IntervalType.DOWNCOUNT -> {
            chrono.cancel()
            downcountRounds++
            restartTimer()
        }
        timerMode === TimerMode.TIMER && intervalType === IntervalType.RESTTIME -> {
            chrono.cancel()
            restRounds++
            restartTimer()
        }
        timerMode === TimerMode.INTERVALS && intervalType === IntervalType.DOWNCOUNT -> {
            chrono.cancel()
            downcountRounds++
            restartTimer()
        }
        timerMode === TimerMode.INTERVALS && intervalType === IntervalType.RESTTIME -> {
            chrono.cancel()
            restRounds++
            restartTimer()
        }
        timerMode === TimerMode.INTERVALS && intervalType === IntervalType.EXECUTE -> {
            chrono.cancel()
            executeRounds++
            restartTimer()
        }
    }
}
