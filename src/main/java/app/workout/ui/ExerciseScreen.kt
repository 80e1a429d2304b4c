/*
 * Shows the exercise history screen. It gets a view model built with the exercise id, collects
 * that model's uiState as Compose state and reads settings and colours from its
 * settingsRepository. It then passes plain values down to exerciseContent, which draws a lazy
 * list. Searches go back up the other way: exerciseContent hands onSearch to
 * SeriesListItemContent, and exerciseScreen sends each search to viewModel.getHistoricalSeriesList
 * with the selected option and a date range pair. Each new uiState value recomposes the screen, so
 * the list switches between its loading, empty and series branches.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.resttime.SeriesRecordConfig
import app.workout.coroutines.ExerciseHistoricalViewModel
import app.workout.coroutines.HistoricalDateKey
import app.workout.coroutines.ChartDataModel

/**
 * Pantalla de historial de ejercicio.
 * - Obtiene el viewModel con getViewModel(...), pasando idExercise como parámetro.
 * - Colecta uiState como Compose state.
 */

@Composable
fun exerciseScreen(
    idExercise: String,
    titleExercise: String,
    viewModel: ExerciseHistoricalViewModel = koinViewModel(parameters = { parametersOf(idExercise) }),
    onBackClick: () -> Unit
) {
    // Observar estado de UI con Compose
    val uiState by viewModel.uiState.collectAsState()

    // Settings are read straight from the repository on every recomposition, not taken from
    // uiState.
    val settings = viewModel.settingsRepository.getRegionalConfiguration()


    // Despite their names, minAge and maxAge hold the primary and secondary colours, and they are
    // turned into Long at the call below.
    val minAge = viewModel.settingsRepository.colors.primaryColor()
    val maxAge = viewModel.settingsRepository.colors.secondaryColor()

    val isLoading = uiState.loading
    val query = uiState.exerciseName
    // Each entry maps a HistoricalDateKey to series grouped under String keys, and null or an
    // empty list means there is no history.
    val dataExercise = uiState.series

    val dataExerciseGson = uiState.chartData

    // The best series can be null, and it is passed on unchanged as seriesRecordConfig.
    val seriesRecordConfig = uiState.bestSerie


    // The onSearch lambda renames the two positional values, the selected option and the date
    // pair, to the view model's named parameters.
    exerciseContent(
        settings = settings,
        titleExercise = titleExercise,
        isLoading = isLoading,
        query = query,
        seriesRecordConfig = seriesRecordConfig,
        dataExercise = dataExercise,
        dataExerciseGson = dataExerciseGson,
        minAge = minAge.toLong(),
        maxAge = maxAge.toLong(),
        onBackClick = onBackClick,
        onSearch = { optionSelected, rangeDate ->
            viewModel.getHistoricalSeriesList(
                searchQuery = optionSelected,
                dateRangePair = rangeDate
            )
        }
    )

}

/**
 * Lista del historial: cabecera con botón atrás y, según el estado, carga, vacío o series.
 */
@Composable
fun exerciseContent(
    settings: RegionalConfigurationDataSettings,
    titleExercise: String,
    isLoading: Boolean = false,
    query: String,
    seriesRecordConfig: SeriesRecordConfig?,
    dataExercise: List<Map.Entry<HistoricalDateKey, Map<String, List<HistoricalSerie>>>>?,
    dataExerciseGson: ChartDataModel?,
    minAge: Long,
    maxAge: Long,
    onBackClick: () -> Unit,
    onSearch: (query: String, fromToDate: Pair<String, String>) -> Unit
) {
    // The list has a white background, and its header is always the first item.
    LazyColumn(
        modifier = Modifier.background(colorResource(R.color.white)),
    ) {
        item {
            // HistoricalButtonItem returns a function, which is called right away with this item's
            // scope.
            HistoricalButtonItem(
                onHistoricalClick = onBackClick
            )(this)
        }

        // Loading wins over data, so stale series stay hidden while loading is true.
        if (isLoading) {
            item {
                // In the loading branch, the primary colour held in minAge goes to
                // TrainingItemContent.
                TrainingItemContent(minAge)
            }
        } else if (dataExercise.isNullOrEmpty()) {
            // Both a null list and an empty list end up here.
            item {
                NotHistoricalLambdas.notHistoricalContent(this)
            }
        } else {
            // The whole grouped history goes into a single lazy item and is not split into one
            // item per date.
            item {
                SeriesListItemContent(
                    dataExercise = dataExercise,
                    titleExercise = titleExercise,
                    query = query,
                    dataExerciseGson = dataExerciseGson,
                    seriesRecordConfig = seriesRecordConfig,
                    settings = settings,
                    onSearch = onSearch,
                )
            }
        }
    }
}
