/*
 * Holds one past session's date string and its sets, in the order renderHistoricalSessionItem
 * lists them.
 */
package app.resttime

import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie

data class ItemHistoricalSessionData(
    val date: String,
    val listSeries: List<HistoricalSerie>,
)
