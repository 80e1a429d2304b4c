/*
 * Runs a session's exercise list. Delete, remove and cancel each call the repository inside
 * viewModelScope. After each success the session is loaded again, so sessionData holds the
 * warm-up, main and calm-down exercises in that order. Every result is wrapped in ActionState, so
 * the first read of a posted value gets it and later reads get null. Delete and remove take the
 * week and day from the saved state, while a cancel takes them from its caller.
 */
package viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import kotlinx.coroutines.launch
import repository.TrainingRepository
import settings.SettingsRepository

/** A result for the screen, given once: later reads of the same state give null. */
class ActionState<T>(private val data: T) {
    private var handled = false

    /**
     * The first call returns data and marks it handled, and every later call returns null, even
     * when data itself was null.
     */
    fun getDataOrNull(): T? = if (handled) null else data.also { handled = true }
}

sealed class SessionState {
    object Loading : SessionState()
    object Error : SessionState()
    class Success(val exercises: List<Exercise>) : SessionState()
}

sealed class ExerciseState {
    object Loading : ExerciseState()
    object Error : ExerciseState()
    class SuccessDeleted(val statusData: StatusData?) : ExerciseState()
    class SuccessRemoved(val statusData: StatusData?) : ExerciseState()
}

/** What the server's answer to a change tells the member. */
class StatusData(val message: StatusMessage?)

enum class StatusMessage(@StringRes private val text: Int) {
    DELETED(R.string.txt_exercise_deleted),
    REMOVED(R.string.txt_exercise_removed);

    fun getMessage(): Int = text
}

/**
 * A calendar session's exercises (the "session" argument the screen was opened with): taking one
 * out or cancelling one, after which the session is loaded again.
 */
class ExerciseListDetailsViewModel(
    private val repository: TrainingRepository,
    val config: SettingsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This comes from the navigation arguments. When it is absent, delete and remove reload week
     * 0, day 0.
     */
    private val session: Session? = savedStateHandle["session"]

    val sessionData = MutableLiveData<ActionState<SessionState>>()
    val exerciseData = MutableLiveData<ActionState<ExerciseState>>()

    /**
     * Delete and remove both call the same repository delete. They differ only in the success
     * state and its message.
     */
    fun deleteExercise(exercise: Exercise) = takeOut(exercise) { ExerciseState.SuccessDeleted(StatusData(StatusMessage.DELETED)) }

    fun removeExercise(exercise: Exercise) = takeOut(exercise) { ExerciseState.SuccessRemoved(StatusData(StatusMessage.REMOVED)) }

    /** Cancels the exercise for the reason picked (1 to 3), then loads the session again. */
    fun changeExercisePosition(exercise: Exercise, idWorkoutHeader: Int, reason: Int, numberWeek: Int, numberDay: Int) {
        viewModelScope.launch {
            try {
                repository.cancelExercise(exercise, reason)
                reload(numberWeek, numberDay)
            } catch (e: Exception) {
                // A failed cancel or reload is reported only through sessionData, and exerciseData
                // keeps its last value.
                sessionData.value = ActionState(SessionState.Error)
            }
        }
    }

    /**
     * Loading is posted synchronously, before the coroutine starts. A failure in either the delete
     * or the reload posts Error to both live data.
     */
    private fun takeOut(exercise: Exercise, success: () -> ExerciseState) {
        exerciseData.value = ActionState(ExerciseState.Loading)
        viewModelScope.launch {
            try {
                repository.deleteExercise(exercise)
                exerciseData.value = ActionState(success())
                reload(session?.numberSessionWeek ?: 0, session?.numberSessionDay ?: 0)
            } catch (e: Exception) {
                exerciseData.value = ActionState(ExerciseState.Error)
                sessionData.value = ActionState(SessionState.Error)
            }
        }
    }

    private suspend fun reload(numberWeek: Int, numberDay: Int) {
        val reloaded = repository.getSession(numberWeek, numberDay)
        // The three parts are joined in order. For example, 2 warm-up, 5 main and 1 calm-down
        // exercise give a list of 8.
        sessionData.value = ActionState(SessionState.Success(reloaded.warmUpPart + reloaded.mainPart + reloaded.calmDownPart))
    }
}
