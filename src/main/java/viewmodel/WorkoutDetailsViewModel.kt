package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import kotlinx.coroutines.launch
import repository.TrainingRepository
import settings.SettingsRepository

/**
 * An exercise's series (by its workout header and detail) on the centre's server: loaded, a
 * series edited, added or deleted, the observation kept, and a series picked to go on with.
 */
class WorkoutDetailsViewModel(
    private val repository: TrainingRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /** The screen's state: its tab, whose index is the centre's colour that the screen takes. */
    class State(val tab: Tab)
    class Tab(val index: Int)

    val state = State(Tab(settingsRepository.colors.primaryColor()))

    /** Whether the series are the member's own on the server (false while offline). */
    val isOnline = true

    /** Set when the series shown are a past day's, given to the screen. */
    var hasSeries = false

    val serieData = MutableLiveData<BraroViaData>()
    val errors = MutableLiveData<Throwable>()
    val saveState = MutableLiveData<Boolean>()
    val refreshState = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<Boolean>()

    fun exerciseSerie(idWorkoutHeader: Int, idDetail: Int) = request {
        serieData.value = repository.getSeries(idWorkoutHeader, idDetail)
    }

    fun saveSerie(idWorkoutHeader: Int, idDetail: Int, serie: BraroVia) = request {
        repository.saveSerie(idWorkoutHeader, idDetail, serie)
        saveState.value = true
    }

    /** Adds [braroVia] as a new series of the exercise. */
    fun braroVia(idWorkoutHeader: Int, idDetail: Int, braroVia: BraroVia) = request {
        repository.saveSerie(idWorkoutHeader, idDetail, braroVia.copy(id = 0))
        saveState.value = true
    }

    fun deleteSerie(idWorkoutHeader: Int, idDetail: Int, serie: BraroVia) = request {
        repository.deleteSerie(idWorkoutHeader, idDetail, serie.id)
        saveState.value = true
    }

    fun saveObservation(value: String, idWorkoutHeader: Int, idDetail: Int) = request {
        repository.saveObservation(idWorkoutHeader, idDetail, value)
    }

    /** The series at [position] is the one to go on with: the exercise is shown again. */
    fun selectSerie(position: Int, idWorkoutHeader: Int, idDetail: Int) = request {
        val series = repository.getSeries(idWorkoutHeader, idDetail).memberWorkoutDetails
        resultState.value = position in series.indices
    }

    /** Marks the exercise done; the screen then goes back to the exercise. */
    suspend fun validateExercise(exercise: Exercise) {
        resultState.value = runCatching { repository.validateExercise(exercise) }.isSuccess
    }

    /** Cancels the exercise for [reason] (1 to 3); the screen then goes back to the exercise. */
    fun cancelExercise(exercise: Exercise, reason: Int) = request {
        repository.cancelExercise(exercise, reason)
        resultState.value = true
    }

    private fun request(block: suspend () -> Unit) {
        viewModelScope.launch {
            refreshState.value = true
            try {
                block()
            } catch (e: Exception) {
                errors.value = e
            }
            refreshState.value = false
        }
    }
}
