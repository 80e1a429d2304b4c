/*
 * Composable content that lays out a series' volume, intensity and effort as three labeled rows.
 * Each row is padded 4 dp vertically and labeled from string resources.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resttime.IntensityItem
import app.resttime.VolumeItem
import app.resttime.renderLabeledEffort
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class SeriesMetricsContent(
  private val settings: RegionalConfigurationDataSettings,
  private val series: WorkoutSeries,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // In all three rows, a null value is passed as an empty string, while its type is forwarded
    // unchanged.
    VolumeItem(
        modifier = Modifier.padding(vertical = 4.dp),
        settings = settings,
        label = stringResource(R.string.txt_volumen_label),
        value = series.volumenValue ?: "",
        type = series.volumenType
    )

    IntensityItem(
        modifier = Modifier.padding(vertical = 4.dp),
        settings = settings,
        label = stringResource(R.string.txt_intensity_label),
        value = series.intensityValue ?: "",
        type = series.intensityType
    )

    // Unlike the volume and intensity rows, the effort row receives no regional settings.
    renderLabeledEffort(
        modifier = Modifier.padding(vertical = 4.dp),
        label = stringResource(R.string.txt_effort_label),
        value = series.effortValue ?: "",
        effortType = series.effortType
    )
  }
}
