/*
 * Builds the parts of the exercise history list: a full-width list button, a fixed-height loading
 * view, and the history body. The body stacks the exercise title, the range filter, an optional
 * record summary, an optional row of chart labels and one session block per dated entry. The
 * filter's choice goes straight out through onSearch with its date pair, and nothing is kept here,
 * so every call renders only from its arguments.
 */
package app.workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.LoadingView
import app.resttime.FilterDropdown
import app.resttime.ItemHistoricalSessionData
import app.resttime.SeriesRecordConfig
import app.resttime.renderHistoricalSessionItem
import app.resttime.showRecordSummary
import app.theme.captionTextStyle
import app.shop.ui.ShopUiHelper
import app.workout.coroutines.ChartDataModel
import app.workout.coroutines.HistoricalDateKey
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie

/** A button of a list: its text, whether it can be pressed, its text colour and its action. */
class ButtonParams(val text: String, val enabled: Boolean, val style: Color, val onClick: () -> Unit)

/** A full-width button of a list at position [index]. */
@Composable
fun ButtonItem(params: ButtonParams, index: Int) {
    /**
     * Only the first button (index 0) gets 16.dp above and below; later ones get 8.dp, so the list
     * opens with a wider gap.
     */
    Button(
        onClick = params.onClick,
        enabled = params.enabled,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = if (index == 0) 16.dp else 8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_line_chart_default))
    ) {
        Text(text = params.text, color = params.style)
    }
}

/** The history's loading state, in the centre's colour [color]. */
@Composable
fun TrainingItemContent(color: Long) {
    // The Long is cut to its low 32 bits by toInt, which Color(Int) reads as a packed ARGB value,
    // so any higher bits are dropped.
    LoadingView(modifier = Modifier.height(160.dp), color = Color(color.toInt()))
}

/**
 * The exercise's history: its name, the range filter, the record, the best series of each day
 * (the chart's points) and the days' series.
 */
@Composable
fun SeriesListItemContent(
    dataExercise: List<Map.Entry<HistoricalDateKey, Map<String, List<HistoricalSerie>>>>,
    titleExercise: String,
    query: String,
    dataExerciseGson: ChartDataModel?,
    seriesRecordConfig: SeriesRecordConfig?,
    settings: RegionalConfigurationDataSettings,
    onSearch: (query: String, fromToDate: Pair<String, String>) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(text = titleExercise, style = ShopUiHelper.headlineTextStyleH4(), modifier = Modifier.padding(vertical = 8.dp))
        FilterDropdown(selected = query, onSelectedDateRange = onSearch)
        // The record summary appears only when a best-series config exists; a null leaves the
        // section out.
        seriesRecordConfig?.let { showRecordSummary(dataConfig = it, settings = settings) }
        // A null chart model skips the whole label row.
        dataExerciseGson?.let { chart ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                // Each date gets an equal-weight column whose top line is the value at the same
                // index in chart.data.second; when that list is shorter, the line is empty, so
                // three dates with two values leave the third column's top line blank.
                chart.dates.forEachIndexed { index, date ->
                    Text(
                        text = "${chart.data.second.getOrElse(index) { "" }}\n$date",
                        modifier = Modifier.weight(1f),
                        style = captionTextStyle().copy(color = colorResource(chart.labelColorId)),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Each entry is one day. Its series, grouped under String keys, are flattened into one
        // list in the map's order, so the rendered item no longer shows the grouping.
        dataExercise.forEach { (key, series) ->
            renderHistoricalSessionItem(
                itemData = ItemHistoricalSessionData(key.date, series.values.flatten()),
                settings = settings
            )
        }
    }
}
