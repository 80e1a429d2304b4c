package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SettingsRepository
import app.workout.action.ListAction
import app.workout.action.WorkoutSelection
import app.workout.manager.SuperSerieBuilder
import app.workout.manager.WorkoutSaveableManager
import app.workout.repository.WorkoutRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeeWorkoutViewModel(
    argsWorkoutId: String,
    private val settingsRepository: SettingsRepository,
    private val workoutRepository: WorkoutRepository,
    private val manager: SuperSerieBuilder,
    private val workoutSaveableManager: WorkoutSaveableManager
) : ViewModel() {

    /**
     * This is the current list of workout items. It is only ever replaced with lists returned by
     * the manager, never edited in place here.
     */
    private var workoutItems: List<WorkoutItem> = emptyList()

    private var basicData = BasicDataWorkout()

    private val workoutId = argsWorkoutId
    private val mutableUiState = MutableStateFlow(StateSeeWorkoutUI())
    val uiState: StateFlow<StateSeeWorkoutUI> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each assignment replaces the whole state, so any field not given here is reset to
            // its default.
            mutableUiState.value = StateSeeWorkoutUI(loading = true)

            // Restore the workout session stored by processWorkout
            val workOutDataSaved = withContext(Dispatchers.IO) {
                // A null result means no stored session, which sends the load to the fallback
                // branch.
                workoutSaveableManager.getInfo()
            }
            if (workOutDataSaved != null) {
                basicData = BasicDataWorkout(
                    name = workOutDataSaved.name,
                    isFavorite = workOutDataSaved.isFavorite,
                    id = workoutId,
                    description = workOutDataSaved.description,
                    urlImage = workOutDataSaved.urlImage
                )
                workoutItems = workOutDataSaved.details

                mutableUiState.value = StateSeeWorkoutUI(currentSessionActive = true)
            } else {
                // The fallback loader runs in its own child coroutine, so this block ends without
                // waiting for it.
                viewModelScope.launch { LoadWorkoutFallbackCoroutine(this@SeeWorkoutViewModel) }
            }
        }
    }

    private suspend fun processWorkout(
        isWorkoutValidate: Boolean = false,
        isError: Boolean = false
    ) {
        // ArrayList copies workoutItems, so the saved object holds its own list, not the one later
        // reassigned here.
        val workoutFound = WorkoutUiData(
            name = basicData.name,
            id = basicData.id,
            description = basicData.description,
            isFavorite = basicData.isFavorite,
            details = java.util.ArrayList(workoutItems)
        )
        // The session is saved before the UI state is emitted. Every edit below ends here, which
        // keeps the stored session, read back in init, in step with the list.
        workoutSaveableManager.saveInfo(workoutFound)
        // This builds a fresh state, so loading and currentSessionActive fall back to their false
        // defaults.
        mutableUiState.value = StateSeeWorkoutUI(
            basicDataWorkout = basicData,
            workoutItems = workoutItems,
            isFavorite = basicData.isFavorite
        )
    }

    fun updateAllExerciseStateInSuperSerie(
        superSerie: WorkoutSuperSerieItem,
        newState: StateExercise,
        cancellationReason: CancellationReasonExercise?
    ) {
        viewModelScope.launch {
            // The manager returns a new list built from the current one. It is assigned back only
            // after the IO work finishes.
            workoutItems = withContext(Dispatchers.IO) {
                manager.updateAllSuperSerieState(
                    superSerieToUpdate = superSerie,
                    newState = newState,
                    returnToNormalState = false,
                    currentList = workoutItems,
                    cancellationReason
                )
            }
            processWorkout(isWorkoutValidate = false)
        }
    }

    fun updateExerciseStateInSuperserie(
        superSerie: WorkoutSuperSerieItem,
        exerciseToUpdate: WorkoutExerciseItem,
        newState: StateExercise,
        cancellationReason: CancellationReasonExercise?
    ) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                manager.updateSuperSerieExerciseState(
                    superSerie = superSerie,
                    exerciseToUpdate = exerciseToUpdate,
                    newState = newState,
                    returnToNormalState = false,
                    currentList = workoutItems,
                    cancellationReason = cancellationReason
                )
            }
            processWorkout(isWorkoutValidate = false)
        }
    }

    fun onCancellationRequested(
        selection: WorkoutSelection?,
        reasonCancellation: CancellationReasonExercise
    ) {
        // Each selection kind goes to its own cancel path. A null selection does nothing.
        when (selection) {
            is WorkoutSelection.Position -> {
                val state = StateExercise.CANCELED
                val position = selection.position
                viewModelScope.launch {
                    CancelExerciseCoroutine(
                        this@SeeWorkoutViewModel,
                        state,
                        position,
                        reasonCancellation
                    )
                }
            }

            is WorkoutSelection.Items -> {
                // A multi-item selection becomes a CANCEL_MULTIPLE action over the selected
                // positions.
                cancelMultipleExercises(
                    action = ExerciseAction(
                        type = ListAction.CANCEL_MULTIPLE,
                        positions = selection.items
                    ),
                    cancellationReason = reasonCancellation
                )
            }

            is WorkoutSelection.SuperSerieSelection -> {
                val state = StateExercise.CANCELED
                val superSerie = selection.superSerie
                // A whole super serie is cancelled through the same update path used for state
                // changes.
                updateAllExerciseStateInSuperSerie(
                    superSerie,
                    state,
                    reasonCancellation
                )
            }

            is WorkoutSelection.ExerciseSelection -> {
                val state = StateExercise.CANCELED
                val superSerie = selection.superSerie
                val exercise = selection.exercise
                updateExerciseStateInSuperserie(
                    superSerie,
                    exercise,
                    state,
                    reasonCancellation
                )
            }

            null -> {}
        }
    }


    fun cancelMultipleExercises(
        action: ExerciseAction,
        label: String? = null,
        cancellationReason: CancellationReasonExercise? = null
    ) {
        viewModelScope.launch {
            ProcessMultipleActionsSuspend(
                cancellationReason,
                action,
                this@SeeWorkoutViewModel,
                label
            )
        }
    }

    fun deleteItem(position: Int) {
        viewModelScope.launch {
            // The position is passed unchanged to the manager, which returns the list without that
            // item.
            workoutItems = withContext(Dispatchers.IO) {
                manager.deleteItem(position, workoutItems)
            }
            processWorkout(isWorkoutValidate = false)
        }
    }

    /**
     * The defaults describe an idle screen with no data, no errors and no active session.
     */
    data class StateSeeWorkoutUI(
        val loading: Boolean = false,
        val responseError: Boolean = false,
        val favoriteIsError: Boolean = false,
        val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
        val workoutItems: List<WorkoutItem> = emptyList(),
        val isFavorite: Boolean = false,
        val isWorkoutValidate: Boolean = false,
        val currentSessionActive: Boolean = false,
    )
}
