/*
 * Holds the execute time, rest time and repetition count in local Compose state seeded from
 * timeData, and draws either the circular timer or a summary card depending on showTimer. Tapping
 * the card or its action opens the edit dialog through a config state. Saving in the dialog turns
 * its second totals back into durations, updates the local state, reports a new TimeControlData
 * through onSaveData and closes the dialog. The timer's captions, progress color and skip button
 * are picked from the interval phase combined with the timer mode.
 */
package app.intervals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resttime.showExerciseCard
import app.resttime.LabeledValue
import timer.TimerMode as IntervalKind
import app.workout.ui3.EditIntervalsConfig
import app.workout.ui3.EditIntervalsDialog
import com.proyecto.easyfitmx.R
import app.time.MutableDuration
import ki.TimeValue
import app.time.TimeFormatUtils

/**
 * Shows either the running interval timer or a card summarising the interval settings,
 * together with the dialog used to edit those settings.
 */
@Composable
fun IntervalsSection(
    modifier: Modifier = Modifier,
    showTimer: Boolean = false,
    countDownTime: TimeValue = MutableDuration(),
    progress: Float = 1f,
    label: String = "",
    timeData: TimeControlData = TimeControlData(),
    intervalType: IntervalType = IntervalType.DOWNCOUNT,
    type: IntervalKind,
    color: Color,
    secondaryColor: Color,
    onClickSkip: () -> Unit,
    onSaveData: (TimeControlData) -> Unit
) {
    // remember has no key, so these are seeded from timeData only on first composition; a
    // different timeData passed later does not reset them, and only the save handler below changes
    // them.
    val startTime = remember { mutableStateOf(timeData.executeTime) }
    val pauseTime = remember { mutableStateOf(timeData.restTime) }
    val repetitions = remember { mutableStateOf(timeData.repetitions) }
    // Visibility lives in a whole EditIntervalsConfig value, so opening and closing replace it
    // rather than flipping a field.
    val showIntervalsEditDialog = remember { mutableStateOf(EditIntervalsConfig(showDialog = false)) }

    if (showTimer) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In both branches the edit dialog below is still composed; it only shows when its
            // flag is set.
            drawCircularTimer(
                progress = progress,
                time = countDownTime,
                textTop = when {
                    // In TIMER mode the top caption is blank for every phase except the countdown,
                    // which always shows its own label.
                    type == IntervalKind.TIMER && intervalType != IntervalType.DOWNCOUNT -> ""
                    else -> stringResource(intervalType.labelRes)
                },
                textBottom = when (intervalType) {
                    // Only the countdown phase replaces the caller's label with the skip prompt,
                    // matching showSkip below.
                    IntervalType.DOWNCOUNT -> stringResource(R.string.txt_skip_timer)

                    else -> label
                },
                progressColor = when {
                    // Conditions are checked in order: in TIMER mode every non-countdown phase
                    // uses color; otherwise EXECUTE uses color and the rest fall to the enum's
                    // colorRes, so a countdown always uses its resource color, as does RESTTIME
                    // outside TIMER mode.
                    type == IntervalKind.TIMER && intervalType != IntervalType.DOWNCOUNT -> color
                    intervalType == IntervalType.EXECUTE -> color
                    else -> colorResource(intervalType.colorRes)
                },
                skipColor = color,
                showSkip = when {
                    // The skip control appears only during the countdown phase, whatever the timer
                    // mode.
                    intervalType == IntervalType.DOWNCOUNT -> true
                    else -> false
                },
                onClickSkip = onClickSkip
            )
        }
    } else {
        showExerciseCard(
            modifier = modifier,
            activeColor = color,
            titleSection = stringResource(R.string.txt_title_intervals_section),
            icon = painterResource(R.drawable.ic_edit),
            isActive = true,
            onClickCard = {
                showIntervalsEditDialog.value = EditIntervalsConfig(showDialog = true)
            },
            onClickActionSection = {
                showIntervalsEditDialog.value = EditIntervalsConfig(showDialog = true)
            },
            content = {
                Column(
                    modifier = Modifier
                        .background(colorResource(R.color.gray), RectangleShape)
                        .padding(vertical = 8.dp)
                ) {
                    // The card shows the values from the local state, so it reflects a saved edit
                    // immediately, before the caller passes new timeData.
                    LabeledValue(
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                        labelItem = stringResource(R.string.txt_execution_time_label),
                        value = startTime.value.toString()
                    )
                    LabeledValue(
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                        labelItem = stringResource(R.string.txt_rest_time_label),
                        value = pauseTime.value.toString()
                    )
                    LabeledValue(
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                        labelItem = stringResource(R.string.txt_repetitions_label),
                        value = repetitions.value.toString()
                    )
                }
            }
        )

    }

    // Read outside the branches so the dialog's visibility follows the state in either layout.
    val showEditIntervalsDialogField = showIntervalsEditDialog.value.showDialog
    
    val executeHours = startTime.value.hours
    val executeMinutes = startTime.value.minutes
    val executeSeconds = startTime.value.seconds
    // The dialog works in total seconds, e.g. 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725.
    val executeTotalSeconds = executeHours * 3600 + executeMinutes * 60 + executeSeconds
    val restHours = pauseTime.value.hours
    val restMinutes = pauseTime.value.minutes
    val restSeconds = pauseTime.value.seconds
    val restTotalSeconds = restHours * 3600 + restMinutes * 60 + restSeconds
    // Converted to Int because the dialog's repetitions parameter takes an Int.
    val currentRepetitions = repetitions.value.toInt()

    EditIntervalsDialog(
        showDialog = showEditIntervalsDialogField,
        onDismiss = { showIntervalsEditDialog.value = EditIntervalsConfig(showDialog = false) },
        repetitions = currentRepetitions,
        
        restTime = restTotalSeconds,
        executeTime = executeTotalSeconds,
        primaryColor = color,
        secondaryColor = secondaryColor,
        onSaveClick = { result ->
            // 10, 12 and 13 select the hour, minute and second parts of the total seconds
            startTime.value = MutableDuration().apply {
                // Each part is recomputed from the dialog's total, e.g. 3725 seconds gives 1 hour,
                // 2 minutes and 5 seconds.
                hours = TimeFormatUtils.getTimeField(result.executeTime, 10)
                minutes = TimeFormatUtils.getTimeField(result.executeTime, 12)
                seconds = TimeFormatUtils.getTimeField(result.executeTime, 13)
            }
            
            pauseTime.value = MutableDuration().apply {
                // The state is written before onSaveData below, so the TimeControlData passed up
                // holds the values just saved, and the dialog is hidden only after that callback
                // has returned.
                hours = TimeFormatUtils.getTimeField(result.restTime, 10)
                minutes = TimeFormatUtils.getTimeField(result.restTime, 12)
                seconds = TimeFormatUtils.getTimeField(result.restTime, 13)
            }
            
            repetitions.value = result.repetitions
            onSaveData(
                TimeControlData(
                    executeTime = startTime.value,
                    restTime = pauseTime.value,
                    repetitions = repetitions.value.toInt()
                )
            )
            showIntervalsEditDialog.value = EditIntervalsConfig(showDialog = false)
        }
    )
}
