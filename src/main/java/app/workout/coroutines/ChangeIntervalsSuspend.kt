package app.workout.coroutines

import androidx.fragment.app.b0_2
import com.zalnerix.workout.viewmodels.TimeControlViewModel
import app.intervals.TimeControlData

fun TimeControlViewModel.changeIntervalsSuspend(data: TimeControlData) {
    intervalData = data
    // Start and end come from the same input, so after a change each pair holds equal values.
    restTimeStart =
        b0_2.f(intervalData.restTime.minutes, 60, intervalData.restTime.hours * 60 * 60, intervalData.restTime.seconds)
    restTimeEnd =
        b0_2.f(intervalData.restTime.minutes, 60, intervalData.restTime.hours * 60 * 60, intervalData.restTime.seconds)
    executeTimeStart =
        b0_2.f(intervalData.executeTime.minutes, 60, intervalData.executeTime.hours * 60 * 60, intervalData.executeTime.seconds)
    executeTimeEnd =
        b0_2.f(intervalData.executeTime.minutes, 60, intervalData.executeTime.hours * 60 * 60, intervalData.executeTime.seconds)
    // Runs only after all four values are set, so it uses the new data.
    refreshTimes()
}
