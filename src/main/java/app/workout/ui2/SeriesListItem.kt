/*
 * Builds the lazy-list item content for one workout series. It takes the series at the given
 * index, formats a title from the series-count or lap-count string with the series number, and
 * shows that title in an exercise card whose body renders the series metrics.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resttime.showExerciseCard
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * itemIndex must lie within items, or the lookup throws. One card callback does nothing, and the
 * other flips expandedState, which the caller owns.
 */
internal fun SeriesListItem(items: ArrayList<WorkoutSeries>, isLapCount: Boolean, containerColor: Long, expandedState: MutableState<Boolean>, settings: RegionalConfigurationDataSettings): @Composable LazyItemScope.(Int) -> Unit = { itemIndex ->
    val serie = items[itemIndex]
    val title = String.format(
        stringResource(if (!isLapCount) R.string.txt_serie_count else R.string.txt_lap_count),
        serie.numberSerie
    )
    showExerciseCard(
        Modifier.padding(16.dp),
        Color(containerColor),
        title,
        painterResource(R.drawable.ic_more_horz),
        false,
        {},
        { expandedState.value = !expandedState.value },
        { SeriesMetricsContent(settings, serie)() }
    )
}
