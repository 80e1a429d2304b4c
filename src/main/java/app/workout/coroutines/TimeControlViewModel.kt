package app.workout.coroutines

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intervals.IntervalType
import app.intervals.TimeControlData
import app.time.MutableDuration
import ki.TimeValue
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import settings.SettingsRepository
import timer.TimerMode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The rest timer and intervals of an exercise (the time control screen). Every phase counts down
 * in whole seconds on [chrono], a coroutine of the view model's scope; the timer counts the rest
 * time [timeValue] down after the countdown, the intervals repeat execute and rest, the
 * chronometer counts up.
 */
class TimeControlViewModel(
    val settingsRepository: SettingsRepository,
    val timeValue: TimeValue
) : ViewModel() {

    /** What the screen shows: the phase, the time left in it (counted up by the chronometer) and its progress. */
    data class TimeControlState(
        val timerMode: TimerMode,
        val intervalType: IntervalType,
        val isRunning: Boolean,
        val isPaused: Boolean,
        val time: MutableDuration,
        val progress: Float
    )

    var timerMode = TimerMode.TIMER
    var intervalType = IntervalType.DOWNCOUNT
    val isPaused = AtomicBoolean(false)
    var chrono: Job = Job()

    /** The timer's rest time: its total and the seconds left. */
    var timeControlData = TimeControlData(restTime = timeValue)
    var restTimeSeconds = seconds(timeValue)
    var restTimeValueSeconds = restTimeSeconds

    /** The intervals: each phase's length (start) and the seconds left in it (end). */
    var intervalData = TimeControlData()
    var restTimeStart = 0
    var restTimeEnd = 0
    var executeTimeStart = 0
    var executeTimeEnd = 0
    private var repetition = 0

    private var downcountSeconds = 0
    private var chronoSeconds = 0
    private var isRunning = false

    /** The pauses made in each phase. */
    var downcountRounds = 0
    var restRounds = 0
    var executeRounds = 0

    private val _uiState = MutableStateFlow(state())
    val uiState: StateFlow<TimeControlState> = _uiState

    /** Another mode stops what runs. */
    fun selectMode(mode: TimerMode) {
        stop()
        timerMode = mode
        updateTimeControl()
    }

    /** Starts from the countdown (the chronometer from zero), or goes on after a pause. */
    fun start() {
        if (!isRunning) {
            isRunning = true
            intervalType = IntervalType.DOWNCOUNT
            downcountSeconds = countDownSeconds()
            restTimeValueSeconds = restTimeSeconds
            executeTimeEnd = executeTimeStart
            restTimeEnd = restTimeStart
            repetition = 0
            chronoSeconds = 0
            restartTimer()
        }
        isPaused.set(false)
        chrono.start()
        updateTimeControl()
    }

    /** Stops and goes back to the chosen times. */
    fun stop() {
        chrono.cancel()
        isRunning = false
        isPaused.set(false)
        intervalType = IntervalType.DOWNCOUNT
        updateTimeControl()
    }

    /** A new, not yet started [chrono] that goes on from the seconds left. */
    fun restartTimer() {
        chrono = viewModelScope.launch(start = CoroutineStart.LAZY) {
            // Each second is measured from the start, so a late tick does not delay the next ones.
            var next = SystemClock.uptimeMillis()
            while (isActive) {
                next += 1000
                delay(next - SystemClock.uptimeMillis())
                tick()
            }
        }
        updateTimeControl()
    }

    fun skipTimer() {
        if (intervalType == IntervalType.DOWNCOUNT) intervalType = IntervalType.RESTTIME
        updateTimeControl()
    }

    fun skipInterval() {
        if (intervalType == IntervalType.DOWNCOUNT) intervalType = IntervalType.EXECUTE
        updateTimeControl()
    }

    /** The intervals start over from their first repetition. */
    fun refreshTimes() {
        repetition = 0
        updateTimeControl()
    }

    fun updateTimeControl() {
        _uiState.value = state()
    }

    private fun tick() {
        when {
            timerMode == TimerMode.CHRONOMETER -> chronoSeconds++
            intervalType == IntervalType.DOWNCOUNT -> if (--downcountSeconds <= 0) {
                if (timerMode == TimerMode.TIMER) skipTimer() else skipInterval()
            }
            timerMode == TimerMode.TIMER -> if (--restTimeValueSeconds <= 0) stop()
            intervalType == IntervalType.EXECUTE -> if (--executeTimeEnd <= 0) {
                restTimeEnd = restTimeStart
                intervalType = IntervalType.RESTTIME
            }
            --restTimeEnd <= 0 -> if (++repetition < intervalData.repetitions) {
                executeTimeEnd = executeTimeStart
                intervalType = IntervalType.EXECUTE
            } else stop()
        }
        updateTimeControl()
    }

    private fun state(): TimeControlState {
        val (left, total) = when {
            timerMode == TimerMode.CHRONOMETER -> chronoSeconds to 0
            !isRunning -> restTimeSeconds to restTimeSeconds
            intervalType == IntervalType.DOWNCOUNT -> downcountSeconds to countDownSeconds()
            timerMode == TimerMode.TIMER -> restTimeValueSeconds to restTimeSeconds
            intervalType == IntervalType.EXECUTE -> executeTimeEnd to executeTimeStart
            else -> restTimeEnd to restTimeStart
        }
        return TimeControlState(
            timerMode, intervalType, isRunning, isPaused.get(),
            MutableDuration(left / 3600, left % 3600 / 60, left % 60),
            if (total > 0) left.toFloat() / total else 1f
        )
    }

    private fun countDownSeconds() =
        seconds(if (timerMode == TimerMode.INTERVALS) intervalData.countDownTime else timeControlData.countDownTime)

    private fun seconds(time: TimeValue) = time.hours * 3600 + time.minutes * 60 + time.seconds
}
