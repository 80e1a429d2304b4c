/*
 * Builds the scrolling exercise detail screen: header, exercise title, one row per series, the
 * caller's content and a start or finish button. While isLoading is true, only the header and a
 * progress wheel are shown. Tapping a series first sends its values to onClickBraroVia and then
 * asks onClickOptions for a sheet, so the series form is filled before the sheet is requested.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.action.SheetContentType
import app.workout.ui3.BraroViaState
import buttons.PrimaryButton
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * The editable exercise detail: header (back, history), the exercise's name, its series (a tap
 * fills the series form and opens the series' options), [content] below them, and the start /
 * finish-series button of a pending exercise.
 */
@Composable
fun WorkoutExerciseDetail(
    isLoading: Boolean,
    backgroundColor: Int,
    regionalConfiguration: RegionalConfigurationDataSettings,
    exercise: WorkoutExerciseItem,
    isSuperSerie: Boolean,
    onClickStart: () -> Unit,
    onClickFinish: () -> Unit,
    onClickBack: () -> Unit,
    onClickHistorical: () -> Unit,
    onClickBraroVia: (BraroViaState) -> Unit,
    onClickOptions: (SheetContentType) -> Unit,
    isStarted: Boolean = false,
    content: @Composable () -> Unit
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // backgroundColor arrives as an Int and is widened to Long for the header, which builds
        // its Color from that Long.
        ExerciseHeaderItem(backgroundColor.toLong(), onClickBack, onClickHistorical).Content()
        if (isLoading) {
            CircularProgressIndicator(Modifier.padding(24.dp), color = Color(backgroundColor))
            // Returning from the Column lambda skips the title, series, content and button, so
            // nothing else renders while loading.
            return@Column
        }
        Text(exercise.title ?: "", Modifier.padding(16.dp))
        // Each series gets its own handler that ignores its WorkoutSeries argument and uses the
        // captured serie. A completed series requests the CompletedSerie sheet, and any other
        // state requests SerieOptions for that series.
        exercise.series.forEach { serie ->
            val onSerie = { _: WorkoutSeries ->
                onClickBraroVia(
                    BraroViaState(
                        idWorkoutExercise = exercise.id?.toString(), serieNumber = serie.numberSerie, volume = serie.volumenValue,
                        intensity = serie.intensityValue, effort = serie.effortValue, volumeType = serie.volumenType,
                        intensityType = serie.intensityType, effortType = serie.effortType
                    )
                )
                onClickOptions(
                    if (serie.state == StateExercise.COMPLETED) SheetContentType.CompletedSerie
                    else SheetContentType.SerieOptions(serie)
                )
            }
            // The same handler is passed for both callback parameters, so the row's two callbacks
            // behave identically.
            SeriesItemContent(serie, isSuperSerie, Color(backgroundColor), onSerie, onSerie, regionalConfiguration)
        }
        content()
        // The action button appears only for a pending exercise. isStarted picks either the
        // finalize label with onClickFinish or the start label with onClickStart.
        if (exercise.state == StateExercise.PENDING) {
            PrimaryButton(
                text = stringResource(if (isStarted) R.string.btn_txt_finalize else R.string.btn_txt_start),
                onClick = if (isStarted) onClickFinish else onClickStart,
                backgroundColor = Color(backgroundColor),
                textColor = Color.White
            )
        }
    }
}
