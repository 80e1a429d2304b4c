/*
 * Shows a workout volume as one labeled row, in the same way as IntensityItem: RestTimeMapper
 * derives the display text and unit from the raw value, volume type and regional settings.
 */
package app.resttime

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.workout.util.RestTimeMapper
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

@Composable
fun VolumeItem(
    modifier: Modifier = Modifier,
    settings: RegionalConfigurationDataSettings,
    label: String,
    value: String,
    type: WorkoutVolumenType?
) {
    // The nullable type goes to both mapper calls as is, and LabeledText then joins their results
    // with two spaces.
    LabeledText(
        modifier = modifier,
        value = RestTimeMapper.volumeText(value, type, settings),
        label = label,
        unit = RestTimeMapper.volumeUnit(type, settings)
    )
}
