package app.workout.coroutines

import com.zalnerix.workout.viewmodels.TimeControlViewModel
import timer.TimerMode

internal fun TimeControlViewModel.skipCounDown() {
    when (timerMode) {
        TimerMode.INTERVALS -> skipInterval()
        TimerMode.TIMER -> skipTimer()
        // A chronometer has no countdown, so skipping does nothing.
        TimerMode.CHRONOMETER -> Unit
    }
}
