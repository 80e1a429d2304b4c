/*
 * Replaces the interval settings and converts the rest and execute durations to whole seconds,
 * then refreshes the times.
 */
package app.workout.coroutines

import app.workout.coroutines.TimeControlViewModel
import app.intervals.TimeControlData

fun TimeControlViewModel.changeIntervalsSuspend(data: TimeControlData) {
    intervalData = data
    // Hours, minutes and seconds fold into one count, e.g. 1h 2m 3s gives 3600 + 120 + 3 = 3723;
    // each start and end pair begins equal.
    restTimeStart =
        intervalData.restTime.minutes * 60 + intervalData.restTime.hours * 60 * 60 + intervalData.restTime.seconds
    restTimeEnd =
        intervalData.restTime.minutes * 60 + intervalData.restTime.hours * 60 * 60 + intervalData.restTime.seconds
    executeTimeStart =
        intervalData.executeTime.minutes * 60 + intervalData.executeTime.hours * 60 * 60 + intervalData.executeTime.seconds
    executeTimeEnd =
        intervalData.executeTime.minutes * 60 + intervalData.executeTime.hours * 60 * 60 + intervalData.executeTime.seconds
    refreshTimes()
}
