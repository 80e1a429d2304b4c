package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.action.ListAction
import app.workout.ui3.SuperSerieResult
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import settings.SettingsRepository
import workoutdata.WorkoutRepository
import workouthelper.SuperSerieBuilder

/**
 * The session the member builds: blocks, exercises from the bank and super-series, saved on the
 * server when it is finished. [name] is the session's name.
 */
class CreateWorkoutSessionViewModel(
    val name: String,
    val settings: SettingsRepository,
    val workoutRepository: WorkoutRepository,
    val superSerieBuilder: SuperSerieBuilder
) : ViewModel() {

    /** A new session has no id on the server yet. */
    val workoutId: String? = null

    /** The session's number on the server once it is finished, which its save among the member's workouts takes. */
    var sessionId: String? = null
    var workoutItems: List<WorkoutItem> = emptyList()

    val mutableUiState = MutableStateFlow(ScreenState(workoutName = name))
    val uiState: StateFlow<ScreenState> = mutableUiState.asStateFlow()

    /** Shows the rows as they stand. */
    fun refreshWorkout() {
        mutableUiState.value = ScreenState(workoutName = name, items = workoutItems)
    }

    private val editLock = Mutex()

    private fun edit(change: (List<WorkoutItem>) -> List<WorkoutItem>) {
        viewModelScope.launch {
            editLock.withLock {
                workoutItems = withContext(Dispatchers.IO) { change(workoutItems) }
                refreshWorkout()
            }
        }
    }

    /** Shows the session as it stands when the screen opens. */
    fun loadRoutine() = refreshWorkout()

    fun continueCurrentSession() = refreshWorkout()

    /** Drops the session. */
    fun cancel() {
        workoutItems = emptyList()
        refreshWorkout()
    }

    fun getWorkoutData() = WorkoutDataDto(name = name, details = workoutItems.map { it.toWorkoutBlockDetail() })

    fun addExercises(exercises: List<ExerciseBankItem>) = edit { superSerieBuilder.addExercises(exercises, it) }

    fun createBlock(name: String) = edit { superSerieBuilder.createBlock(name, it) }

    fun updateName(name: String, order: Int) = edit { superSerieBuilder.updateItemName(order, it, name) }

    fun deleteBlock(order: Int) = edit { superSerieBuilder.deleteItem(order, it) }

    fun deleteExercise(exercise: WorkoutExerciseItem) = edit { superSerieBuilder.deleteItem(exercise.order, it) }

    fun deleteSuperSerie(superSerie: WorkoutSuperSerieItem) = edit { superSerieBuilder.deleteItem(superSerie.order, it) }

    fun undoSuperSerie(superSerie: WorkoutSuperSerieItem) = edit { superSerieBuilder.undoSuperSerie(superSerie, it) }

    fun deleteExerciseInSuperSerie(superSerie: WorkoutSuperSerieItem, exercise: WorkoutExerciseItem) =
        edit { superSerieBuilder.deleteExercise(superSerie, exercise, it) }

    /** Sets the name, rounds and rest time of the super-series at [order]. */
    fun addSuperSerie(result: SuperSerieResult, order: Int) =
        edit { superSerieBuilder.editSuperSerie(order, result.name, result.laps, result.restTime, it) }

    /** Applies a multiple action to its chosen rows; a new super-series is named from [label]. */
    fun cancelMultipleExercises(action: WorkoutUiState, label: String?) = edit { items ->
        when (action.action) {
            ListAction.DELETE_MULTIPLE -> superSerieBuilder.deleteItems(action.items, items)
            ListAction.CREATE_SUPER_SERIES -> if (label != null) {
                superSerieBuilder.createSuperSerie(String.format(label, items.count { it is WorkoutSuperSerieItem } + 1), action.items, items)
            } else items
            ListAction.VALIDATE_MULTIPLE -> superSerieBuilder.updateExercisesState(items, action.items, StateExercise.COMPLETED, null)
            else -> items
        }
    }

    /** Saves the session on the server (keeping its number); [onResult] tells whether it was kept. */
    fun finishSession(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            finishWorkout(this@CreateWorkoutSessionViewModel) {
                sessionId = it
                onResult(it != null)
            }
        }
    }

    data class ScreenState(
        val workoutName: String = "",
        val items: List<WorkoutItem> = emptyList(),
        val showCurrentSessionDialog: Boolean = false
    )
}
