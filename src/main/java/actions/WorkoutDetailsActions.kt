package actions

import com.zalnerix.common.entities.api.training.series.BraroVia

/** What an exercise's series screen does for its rows. */
interface WorkoutDetailsActions {
    fun onBackPressed()

    fun navigateToExercise()

    fun onSerieSelected(position: Int)

    fun onSaveSerie(serie: BraroVia)

    /** A new series to add. */
    fun onBraroVia(braroVia: BraroVia)

    fun onDeleteSerie(serie: BraroVia)

    fun onObservationChanged(value: String)

    fun onNotEditablePressed()
}
