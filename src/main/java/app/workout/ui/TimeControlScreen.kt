/*
 * A time-control screen with three modes (timer, intervals and chronometer), drawn from the state
 * of a TimeControlViewModel that Koin creates with restTime as its parameter. The tab row switches
 * mode through selectMode. The middle area draws only the section for the current mode, and the
 * bottom buttons start, pause and stop through the view model. Running time, progress and the
 * running and paused flags are read from uiState. The picked rest time and the interval data are
 * read from the view model's own fields.
 */
package app.workout.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.AppButtonParams
import app.intervals.DualButtonRow
import app.intervals.HoursPicker
import app.intervals.IntervalsSection
import app.intervals.timerSection
import app.workout.coroutines.ChangeRestTimeCoroutine
import app.workout.coroutines.TimeControlViewModel
import app.workout.coroutines.changeIntervalsSuspend
import app.workout.coroutines.pause
import app.workout.coroutines.skipCounDown
import com.proyecto.easyfitmx.R
import components.toolbar
import ki.TimeValue
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import timer.TimerMode

/**
 * The exercise's time control: the rest timer, which counts [restTime] (or the time picked) down
 * after its countdown, the intervals and the chronometer, each started, paused and stopped by the
 * buttons below.
 */
@Composable
fun timeControlScreen(
    restTime: TimeValue,
    onBack: () -> Unit,
    viewModel: TimeControlViewModel = koinViewModel(parameters = { parametersOf(restTime) })
) {
    // collectAsState recomposes the screen on each uiState emission. Mode, time, progress and the
    // running and paused flags all come from this one value.
    val state by viewModel.uiState.collectAsState()
    val primaryColor = viewModel.settingsRepository.colors.primary()
    val secondaryColor = viewModel.settingsRepository.colors.secondary()
    // The tab row below highlights tabs by timerMode.ordinal, so this list must follow TimerMode's
    // declaration order. Ordinal 1 highlights the second entry here, INTERVALS, only if INTERVALS
    // is the enum's second constant.
    val modes = listOf(
        TimerMode.TIMER to R.string.txt_timer,
        TimerMode.INTERVALS to R.string.txt_title_edit_intervals,
        TimerMode.CHRONOMETER to R.string.txt_chronometer
    )
    Column(Modifier.fillMaxSize()) {
        toolbar(AppButtonParams(title = stringResource(R.string.txt_rest_time_edit_super_serie), onBackPressed = onBack))
        TabRow(selectedTabIndex = state.timerMode.ordinal, backgroundColor = Color.White, contentColor = primaryColor) {
            modes.forEach { (mode, label) ->
                Tab(
                    selected = state.timerMode == mode,
                    onClick = { viewModel.selectMode(mode) },
                    text = { Text(stringResource(label)) }
                )
            }
        }
        // weight(1f) gives the current section all the height left by the toolbar, the tabs and
        // the buttons, which keeps the buttons at the bottom.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            when (state.timerMode) {
                // The picker reads its value from timeControlData, not from uiState. Each change
                // builds a ChangeRestTimeCoroutine for the picked value and invokes it at once.
                TimerMode.TIMER -> timerSection(
                    progress = state.progress,
                    pickerTime = viewModel.timeControlData.restTime,
                    timerTime = state.time,
                    isTimer = state.isRunning,
                    intervalType = state.intervalType,
                    type = TimerMode.TIMER,
                    defaultColor = primaryColor,
                    onValueChange = { ChangeRestTimeCoroutine(viewModel, it)() },
                    onClickSkip = { viewModel.skipCounDown() }
                )
                // The interval settings come from viewModel.intervalData, and saving hands the
                // edited data to changeIntervalsSuspend.
                TimerMode.INTERVALS -> IntervalsSection(
                    modifier = Modifier.padding(16.dp),
                    showTimer = state.isRunning,
                    countDownTime = state.time,
                    progress = state.progress,
                    timeData = viewModel.intervalData,
                    intervalType = state.intervalType,
                    type = TimerMode.INTERVALS,
                    color = primaryColor,
                    secondaryColor = secondaryColor,
                    onClickSkip = { viewModel.skipCounDown() },
                    onSaveData = { viewModel.changeIntervalsSuspend(it) }
                )
                // The chronometer only displays state.time. No handler is passed to it here.
                TimerMode.CHRONOMETER -> HoursPicker(time = state.time)
            }
        }
        // Cancel is enabled only while running and calls stop. The right button pauses only when
        // running and not paused. In every other case, idle or paused, it shows the start label
        // and calls start.
        DualButtonRow(
            leftText = stringResource(R.string.txt_btn_canceled),
            rightTextColor = Color.White,
            leftBackgroundColor = Color.White,
            leftEnabled = state.isRunning,
            onClickLeft = { viewModel.stop() },
            rightText = stringResource(if (state.isRunning && !state.isPaused) R.string.txt_pause else R.string.btn_txt_start),
            rightBackgroundColor = primaryColor,
            onClickRight = { if (state.isRunning && !state.isPaused) viewModel.pause() else viewModel.start() }
        )
    }
}
