package app.workout.coroutines

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resttime.SeriesRecordConfig
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.SettingsRepository
import workoutdata.WorkoutRepository

/**
 * An exercise's past series (the exercise history screen): loaded for the default range on
 * creation, then for the range the member picks. [urlBase] is the exercise's id, the caller's
 * parameter (Koin hands it to the definition's String).
 */
class ExerciseHistoricalViewModel(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val workoutRepository: WorkoutRepository,
    val urlBase: String
) : ViewModel() {
    val workoutId = urlBase
    val mutableUiState = MutableStateFlow(ExerciseHistoricalUiState())
    val uiState: StateFlow<ExerciseHistoricalUiState> = mutableUiState.asStateFlow()
    val dateList = arrayListOf<String>()
    val chartPoints = arrayListOf<ChartEntry>()
    val labels = arrayListOf<String>()
    var index = 0
    var bestSerie = SeriesRecordConfig()
    var chartData: ChartDataModel? = null
    var dateSeries: List<Map.Entry<HistoricalDateKey, Map<String, List<HistoricalSerie>>>> = emptyList()

    init {
        getHistoricalSeriesList("", null)
    }

    /** The series of the range [dateRangePair] (the default one for null), shown under [searchQuery]. */
    fun getHistoricalSeriesList(searchQuery: String, dateRangePair: Pair<String, String>?) {
        viewModelScope.launch { historicalSeriesListContinuation(searchQuery, dateRangePair) }
    }
}

/** The history screen's state: the option picked ([exerciseName]), the series by date, the chart and the record. */
data class ExerciseHistoricalUiState(
    val loading: Boolean = false,
    val exerciseName: String = "",
    val series: List<Map.Entry<HistoricalDateKey, Map<String, List<HistoricalSerie>>>>? = null,
    val chartData: ChartDataModel? = null,
    val bestSerie: SeriesRecordConfig? = null,
    val error: Boolean = false
)

/** A day of the history: its date (dd/MM/yyyy HH:mm:ss in the centre's zone), month name and year. */
data class HistoricalDateKey(val date: String, val month: String, val year: Int)

/** A point of the history's chart: its position and reps × kg. */
class ChartEntry(var x: Float, val y: Float) {
    fun updateIndex(index: Int) {
        x = index.toFloat()
    }
}

/** A line of the history's chart. */
class ChartDataSet(val chartColor: Int, val datta: ArrayList<ChartEntry>, val label: String)

/** The history's chart: the days' labels, the lines with each point's label, and the text's colour and font. */
class ChartDataModel(
    val dates: ArrayList<String>,
    val data: Pair<ArrayList<ChartDataSet>, ArrayList<String>>,
    val labelColorId: Int,
    val fontId: Int
)
