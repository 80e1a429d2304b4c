/*
 * Renders one series as an exercise card whose title is a numbered series or lap label and whose
 * body holds the series metrics.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resttime.showExerciseCard
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

@Composable
fun SeriesItemContent(
    series: WorkoutSeries,
    lapMode: Boolean,
    tint: Color,
    onSeriesClick: (WorkoutSeries) -> Unit,
    onSeriesDelete: (WorkoutSeries) -> Unit,
    settings: RegionalConfigurationDataSettings
) {
    // When lapMode is true, the lap format string is used instead of the series one.
    val countLabel = stringResource(
        if (!lapMode) R.string.txt_serie_count else R.string.txt_lap_count
    )
    // The chosen pattern is filled with series.numberSerie, formatted in the default locale.
    val seriesLabel = String.format(countLabel, series.numberSerie)
    // The click and delete lambdas capture this series, so callers receive the series that was
    // acted on.
    showExerciseCard(
        Modifier.padding(16.dp),
        tint,
        seriesLabel,
        painterResource(R.drawable.ic_more_horz),
        true,
        { onSeriesClick(series) },
        { onSeriesDelete(series) }
    ) {
        SeriesMetricsContent(settings, series)()
    }
}
