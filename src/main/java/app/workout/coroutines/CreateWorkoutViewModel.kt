package app.workout.coroutines

import androidx.lifecycle.ViewModel
import app.workout.action.SheetContentType
import app.workout.ui3.WorkoutSetEditor
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import settings.SettingsRepository
import workouthelper.ExerciseBuilder

/** One exercise of a workout being edited: its series, rest time and notes (the exercise screens). */
class CreateWorkoutViewModel(
    val settingsRepository: SettingsRepository,
    exerciseSelected: WorkoutExerciseItem,
    val exerciseBuilder: ExerciseBuilder
) : ViewModel() {

    /** The exercise as it stands. */
    var selectedExercise: WorkoutExerciseItem = exerciseSelected

    /** The editable detail's state: the exercise as edited, and whether the member started it. */
    data class UiState(
        val isLoading: Boolean = false,
        val exercise: WorkoutExerciseItem? = null,
        val isStarted: Boolean = false
    )

    private val mutableUiState = MutableStateFlow(UiState(exercise = exerciseSelected))
    val uiState: StateFlow<UiState> = mutableUiState

    /** The centre's settings: colours and the regional units. */
    val configuration: SettingsRepository get() = settingsRepository

    /** Every edit works on a copy of the exercise and its series, which then becomes the state. */
    private fun edit(change: (WorkoutExerciseItem) -> Unit) {
        val exercise = selectedExercise.copy(series = ArrayList(selectedExercise.series.map { it.copy() }))
        change(exercise)
        selectedExercise = exercise
        mutableUiState.value = mutableUiState.value.copy(exercise = exercise)
    }

    fun startExercise() {
        mutableUiState.value = mutableUiState.value.copy(isStarted = true)
    }

    /** The first pending series is done; with none left, the exercise is. */
    fun confirmSerie() = edit { exercise ->
        exercise.series.firstOrNull { it.state == StateExercise.PENDING }?.state = StateExercise.COMPLETED
        if (exercise.series.none { it.state == StateExercise.PENDING }) exercise.state = StateExercise.COMPLETED
    }

    /** The form's values replace those of the series with its number. */
    fun updateSerie(update: WorkoutSetEditor) = edit { exercise ->
        exercise.series.firstOrNull { it.numberSerie == update.serieNumber }?.apply {
            volumenValue = update.volume
            volumenType = update.volumeType
            intensityValue = update.intensity
            intensityType = update.intensityType
            effortValue = update.effort
            effortType = update.effortType
        }
    }

    fun updateExerciseState(state: StateExercise, reason: CancellationReasonExercise, onDone: () -> Unit) {
        edit { exercise ->
            exercise.state = state
            exercise.cancellationReason = reason
        }
        onDone()
    }

    /** The series goes and the rest are numbered again from 1. */
    fun deleteSerie(options: SheetContentType.SerieOptions) = edit { exercise ->
        exercise.series.removeAll { it.numberSerie == options.serie.numberSerie }
        exercise.series.forEachIndexed { index, serie -> serie.numberSerie = index + 1 }
    }

    /** A new pending series, with the values of the last one. */
    fun addSerie() = edit { exercise ->
        val last = exercise.series.lastOrNull()
        exercise.series.add(
            (last?.copy(id = null) ?: com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries(idWorkoutExercise = exercise.id))
                .apply { numberSerie = exercise.series.size + 1; state = StateExercise.PENDING }
        )
    }
}
