/*
 * Shows a workout intensity as one labeled row: RestTimeMapper turns the raw value, intensity type
 * and regional settings into display text and a unit, and LabeledText lays them out.
 */
package app.resttime

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.workout.util.RestTimeMapper
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType

@Composable
fun IntensityItem(modifier: Modifier = Modifier,settings: RegionalConfigurationDataSettings,label: String, value: String, type: WorkoutIntensityType?){
    // The nullable type is passed unchanged to both mapper calls, so RestTimeMapper decides how a
    // null type is rendered.
    LabeledText(
        modifier = modifier,
        value = RestTimeMapper.intensityText(value,type,settings),
        label = label,
        unit = RestTimeMapper.intensityUnit(type,settings)
    )
}
