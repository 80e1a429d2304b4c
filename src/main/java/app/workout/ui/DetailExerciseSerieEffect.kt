/*
 * Hides the sheet, then acts on the series held in optionsState. DELETE removes it through the
 * view model by its number, EDIT fills the series form state with its values, and any other action
 * only hides the sheet.
 */
package app.workout.ui

import app.workout.action.ElementsToSheetModalOptions
import app.workout.coroutines.ScreenStateHolder
import app.workout.ui3.SerieFormState
import androidx.compose.runtime.MutableState
import app.workout.coroutines.CreateWorkoutViewModel
import app.workout.action.ListAction

class DetailExerciseSerieEffect(
    private val viewModel: ScreenStateHolder,
    private val action: ListAction,
    private val detailViewModel: CreateWorkoutViewModel,
    private val optionsState: MutableState<ElementsToSheetModalOptions?>,
    private val sheetState: MutableState<SerieFormState>
) {
    suspend operator fun invoke() {
        // Awaited first, so the delete or the form update happens only after the sheet has
        // finished hiding.
        viewModel.hide()
        val value: ElementsToSheetModalOptions.SerieOptionsMenu =
            optionsState.value as ElementsToSheetModalOptions.SerieOptionsMenu
        when (action) {
            ListAction.DELETE -> {
                detailViewModel.deleteSerie(value.series.numberSerie)
            }

            ListAction.EDIT -> {
                // Every volume, effort and intensity field is copied across, so the form opens
                // with the series' current values.
                sheetState.value = SerieFormState(
                    isEditing = true,
                    exerciseId = value.series.idWorkoutExercise,
                    numberSerie = value.series.numberSerie,
                    volumenValue = value.series.volumenValue,
                    volumenType = value.series.volumenType,
                    effortValue = value.series.effortValue,
                    effortType = value.series.effortType,
                    intensityValue = value.series.intensityValue,
                    intensityType = value.series.intensityType,
                )
            }

            else -> {}
        }
    }
}
