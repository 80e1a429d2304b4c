/*
 * Renders one labeled effort entry through LabeledText, choosing by effort type which slot gets
 * the formatted number and which gets the effort label.
 */
package app.resttime

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import workout.effortLabel
import workout.formatValueText

@Composable
fun renderLabeledEffort(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    effortType: WorkoutEffortType?
) {
    LabeledText(
        modifier = modifier,
        value = if (effortType != WorkoutEffortType.REPS_IN_RESERVE &&
            effortType != WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT
        ) {
            formatValueText(
                valueFromAPI = value
            )
        } else {
            effortLabel(effortType = effortType)
        },
        label = label,
        unit = if (effortType != WorkoutEffortType.REPS_IN_RESERVE &&
            effortType != WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT
        ) {
            effortLabel(effortType = effortType)
        } else {
            formatValueText(
                valueFromAPI = value
            )
        },
    )
}
