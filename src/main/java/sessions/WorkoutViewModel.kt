package sessions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import kotlinx.coroutines.launch
import repository.TrainingRepository
import settings.SettingsRepository

/** A session of the member's routine: its exercises, and taking one out or cancelling it. */
class WorkoutViewModel(
    private val repository: TrainingRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /** The session's exercises in order: warm-up, main part, calm-down. */
    @JvmField
    val sessionList = ArrayList<Exercise>()

    /** The session once loaded; null when the server could not give it. */
    val sessionLiveData = MutableLiveData<Session?>()

    /** An exercise as the server answered a change of it; null when the change failed. */
    val updatedExercise = MutableLiveData<Exercise?>()

    /** An exercise taken out of the session; null when that failed. */
    val removedExercise = MutableLiveData<Exercise?>()

    private var loading = false

    fun isLoading(): Boolean = loading

    fun loadSession(numberWeek: Int, numberDay: Int) {
        viewModelScope.launch(block = LoadSessionsCoroutine(this, numberWeek, numberDay, null))
    }

    /** Asks for the session and puts its exercises in [sessionList] (the refresh's [LoadSessionsCoroutine]). */
    suspend fun fetchSession(numberWeek: Int, numberDay: Int) {
        loading = true
        val session = try {
            repository.getSession(numberWeek, numberDay)
        } catch (e: Exception) {
            null
        }
        sessionList.clear()
        if (session != null) {
            sessionList.addAll(session.warmUpPart)
            sessionList.addAll(session.mainPart)
            sessionList.addAll(session.calmDownPart)
        }
        loading = false
        sessionLiveData.value = session
    }

    fun deleteExercise(exercise: Exercise) {
        viewModelScope.launch {
            removedExercise.value = try {
                repository.deleteExercise(exercise)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun cancelExercise(exercise: Exercise, reason: Int) {
        viewModelScope.launch {
            updatedExercise.value = try {
                repository.cancelExercise(exercise, reason)
            } catch (e: Exception) {
                null
            }
        }
    }
}
