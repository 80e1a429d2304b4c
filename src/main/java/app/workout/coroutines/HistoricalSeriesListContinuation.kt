/*
 * Loads an exercise's historical sets for a date range and builds the history screen state from
 * them: a list grouped by completion date, a line chart with one point per date, and the best set
 * overall. The fetch goes through resultWorkoutContinuation on the IO dispatcher, with loading
 * shown first. The view model's dateList, chartPoints, labels and index are cleared, then appended
 * to together, so each chart x label, point and point label share one position. A failed result,
 * or a successful one with no data, ends in an error state with no series and no chart.
 */
package app.workout.coroutines

import android.widget.Toast
import analytics.Analytics
import androidx.activity.roundDecimals
import androidx.activity.toDecimalString
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.DateUtils
import utils.LocaleUtils
import utils.formatDate
import java.text.SimpleDateFormat

internal suspend fun ExerciseHistoricalViewModel.historicalSeriesListContinuation(
    title: String,
    range: Pair<String, String>?
) {
    // The loading state is published before the suspending fetch below starts.
    mutableUiState.value = ExerciseHistoricalUiState(loading = true)
    when (val result = withContext(Dispatchers.IO) {
        resultWorkoutContinuation(range)
    }) {
        is ApiResult.Success -> {
            if (result.data.isNotEmpty()) {
                val serieList = result.data
                // These view model fields collect values over the loop below, so each load empties
                // them and restarts the x position at zero. Without this, points from an earlier
                // range would remain in the chart.
                dateList.clear()
                chartPoints.clear()
                labels.clear()
                index = 0
                val map = mutableMapOf<HistoricalDateKey, Map<String, List<HistoricalSerie>>>()
                // Series are grouped by their raw completion timestamp. groupBy keeps the order in
                // which each date first appears, and the LinkedHashMap behind mutableMapOf carries
                // that order into dateSeries.
                serieList.groupBy { it.dateCompleted }.forEach { (dateCompleted, mapSeries) ->
                    val date = DateUtils.parseDate(dateCompleted).formatDate(
                        "dd/MM/yyyy HH:mm:ss",
                        settingsRepository.timeZone().timeZoneByIana
                    )
                    // The formatted string is parsed back with the same pattern into a Calendar,
                    // which supplies the day, the month index and the year. The month index
                    // selects a name from LocaleUtils.monthNames.
                    val dateForSorting = Calendar.getInstance()
                    dateForSorting.time = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).parse(date)
                    val dayStr = dateForSorting.get(Calendar.DATE).toString()
                    val monthStr = LocaleUtils.monthNames(context)[dateForSorting.get(Calendar.MONTH)]
                    val yearStr = dateForSorting.get(Calendar.YEAR)
                    val key = HistoricalDateKey(date, monthStr, yearStr)
                    map[key] = mapOf(date to mapSeries)
                    val shortMonthStr = LocaleUtils.monthNames(context)[dateForSorting.get(Calendar.MONTH)].substring(0, 3)
                    // Obtener el mejor valor
                    var bestValue = "0"
                    var intensityValue = "0"
                    var dateExercise = ""
                    try {
                        // Obtener el mejor valor de la serie y la mejor serie
                        mapSeries.forEach { series ->
                            if (series.volumeType == WorkoutVolumenType.REPETITIONS && series.intensityType == WorkoutIntensityType.KILOGRAMS) {
                                // Only sets counted in repetitions with kilograms are scored, and
                                // the score is repetitions times weight.
                                val result = series.volumeValue.toDouble() * series.intensityValue.toDouble()
                                val previousRepetitions = bestValue.toDouble()
                                val previousTargetValue = intensityValue.toDouble()
                                // A set wins when its product beats the current best's product, or
                                // ties it with a heavier weight. For example, 10x50 and 5x100 both
                                // give 500, so 5x100 is kept.
                                if (result > previousRepetitions * previousTargetValue || (result == previousRepetitions * previousTargetValue && series.intensityValue.toDouble() > previousTargetValue)) {
                                    bestValue = series.volumeValue
                                    intensityValue = series.intensityValue
                                    dateExercise = "$dayStr\n${shortMonthStr.uppercase(Locale.ROOT)}"
                                }

                                // Mejor serie
                                val bestProduct = bestSerie.totalValue
                                // bestSerie is compared across all date groups, so it ends as the
                                // top set over the whole range. It uses the same tie rule and
                                // records that set's completion date.
                                if (result > bestProduct) {
                                    bestSerie.volumenValue = series.volumeValue
                                    bestSerie.volumenType = series.volumeType
                                    bestSerie.intensityValue = series.intensityValue
                                    bestSerie.intensityType = series.intensityType
                                    bestSerie.totalValue = series.volumeValue.toDouble() * series.intensityValue.toDouble()
                                    bestSerie.dateCompleted = dateCompleted
                                } else if (result == bestProduct && (series.intensityValue.toDouble() > bestSerie.intensityValue.toDouble())) {
                                    bestSerie.volumenValue = series.volumeValue
                                    bestSerie.volumenType = series.volumeType
                                    bestSerie.intensityValue = series.intensityValue
                                    bestSerie.intensityType = series.intensityType
                                    bestSerie.totalValue = series.volumeValue.toDouble() * series.intensityValue.toDouble()
                                    bestSerie.dateCompleted = dateCompleted
                                }
                            }
                        }
                    } catch (err: Exception) {
                        // A number that fails to parse throws out of the loop for this date. The
                        // error is shown and logged, and any best set found before it is still
                        // charted.
                        Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                        Analytics.logException(err, null)
                    }
                    // Graficar
                    if (bestValue != "0") {
                        // Only dates with a found set get a point. For example, 8 repetitions at
                        // 62.5 give a point of 500 at the current index.
                        val value = bestValue.toFloat()
                        // Any comma in the weight is replaced with a point before parsing.
                        val valueSerie = intensityValue.replace(",", ".").toFloat()
                        val chartValue = value * valueSerie
                        chartPoints.add(ChartEntry(index.toFloat(), chartValue))
                        // The point label is the repetitions, then an x, then the weight rounded
                        // to two decimals.
                        val label = "$bestValue" + "x" + "${roundDecimals(2, valueSerie).toDecimalString()}"
                        labels.add(label)
                        dateList.add(dateExercise)
                        index++
                    }
                }
                val dateData = dateList.toList()
                val dateListDistinct = ArrayList(dateData)
                val chartPointsTmp = chartPoints.toList()
                // Each chart entry is passed its position in the copied list through updateIndex.
                chartPointsTmp.forEachIndexed { index, chartEntry ->
                    chartEntry.updateIndex(index)
                }
                val labelsTmp = labels.toList()
                val kilogramLabel = settingsRepository.getRegionalSettings().kilogramsText
                val dataSets = arrayListOf(ChartDataSet(chartColor = R.color.color_line_chart_default, datta = ArrayList(chartPointsTmp), label = kilogramLabel))
                // The chart model uses the date strings as x labels and pairs the single kilogram
                // data set with the point labels.
                val labelsChart = ChartDataModel(dateListDistinct, dataSets to ArrayList(labelsTmp), labelColorId = R.color.text_color_chart, fontId = R.font.roboto_bold)
                chartData = labelsChart
                // The grouped series and the chart model are kept in view model fields as well as
                // sent in the state.
                dateSeries = map.entries.toList()
                mutableUiState.value =
                    ExerciseHistoricalUiState(
                        loading = false,
                        exerciseName = title,
                        series = dateSeries,
                        chartData = labelsChart,
                        bestSerie = bestSerie
                    )
            } else {
                // A successful but empty result is shown as an error, the same as a failed
                // request.
                mutableUiState.value = ExerciseHistoricalUiState(
                    loading = false,
                    exerciseName = title,
                    series = null,
                    chartData = null,
                    error = true
                )
            }
        }
        else -> {
            mutableUiState.value = ExerciseHistoricalUiState(
                loading = false,
                exerciseName = title,
                series = null,
                chartData = null,
                error = true
            )
        }
    }
}
