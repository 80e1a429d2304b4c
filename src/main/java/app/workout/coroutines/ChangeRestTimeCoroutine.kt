/*
 * Converts the chosen rest time to total seconds, stores it in both seconds fields and the time
 * control data, then refreshes the time control.
 */
package app.workout.coroutines

import ki.TimeValue
import app.workout.coroutines.TimeControlViewModel

class ChangeRestTimeCoroutine(
    private val viewModel: TimeControlViewModel,
    private val restTime: TimeValue,
){
    operator fun invoke() {
        // Example: 0 h 2 min 15 s gives 0 + 120 + 15 = 135 seconds.
        viewModel.restTimeSeconds = restTime.hours * 3600 + restTime.minutes * 60 + restTime.seconds
        viewModel.restTimeValueSeconds = restTime.hours * 3600 + restTime.minutes * 60 + restTime.seconds
        viewModel.timeControlData.restTime = restTime
        viewModel.updateTimeControl()
    }
}
