/*
 * Keeps one workout in step between the screen, a saved session on the device and the server. On
 * creation it restores a saved session if one exists, and otherwise loads the workout from the
 * server. Each change to the rows runs a manager method on the IO dispatcher and replaces
 * workoutItems with the result. processWorkout then saves the whole workout through
 * workoutSaveableManager and publishes a fresh StateSeeWorkoutUI on uiState. workoutItems and
 * basicData are the state shared by all these paths, so they must be set before processWorkout or
 * workoutData reads them.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import settings.SettingsRepository
import app.workout.action.ListAction
import app.workout.action.WorkoutSelection
import workouthelper.SuperSerieBuilder
import workouthelper.WorkoutSaveableManager
import workoutdata.WorkoutRepository
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import app.workout.ui3.SuperSerieResult
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SeeWorkoutViewModel(
    argsWorkoutId: String,
    val settingsRepository: SettingsRepository,
    val workoutRepository: WorkoutRepository,
    val manager: SuperSerieBuilder,
    val workoutSaveableManager: WorkoutSaveableManager
) : ViewModel() {

    /**
     * The rows shown on screen. Each change replaces the whole list rather than changing it in
     * place, and processWorkout and workoutData read it as it stands when they run.
     */
    var workoutItems: List<WorkoutItem> = emptyList()

    /**
     * Header data of the workout, set either from the saved session or from the server result.
     */
    var basicData = BasicDataWorkout()

    val workoutId = argsWorkoutId
    /**
     * Each update assigns a whole new state, so any flag not passed falls back to its default; for
     * example, setting responseError clears loading.
     */
    val mutableUiState = MutableStateFlow(StateSeeWorkoutUI())
    val uiState: StateFlow<StateSeeWorkoutUI> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The loading state stays up while the saved session is read off the main thread.
            mutableUiState.value = StateSeeWorkoutUI(loading = true)

            // Restore the workout session stored by processWorkout
            val workOutDataSaved = withContext(Dispatchers.IO) {
                // A null result means no session is kept on the device, which sends control to the
                // server load below.
                workoutSaveableManager.getInfo()
            }
            if (workOutDataSaved != null) {
                // The id comes from the constructor argument, not from the saved data.
                basicData = BasicDataWorkout(
                    name = workOutDataSaved.name,
                    isFavorite = workOutDataSaved.isFavorite,
                    workoutId = workoutId,
                    description = workOutDataSaved.description,
                    urlImage = workOutDataSaved.urlImage
                )
                workoutItems = workOutDataSaved.details

                // Only the session flag is published here; the rows reach the screen once
                // hideCurrentSessionDialog runs processWorkout, or are replaced by the server's
                // rows after discardCurrentSession.
                mutableUiState.value = StateSeeWorkoutUI(currentSessionActive = true)
            } else {
                viewModelScope.launch { loadWorkoutFallback() }
            }
        }
    }

    /**
     * Saves the workout as it stands as the device session, then publishes it, which also clears
     * the loading and session flags through their defaults.
     */
    suspend fun processWorkout(
        isWorkoutValidate: Boolean = false,
        isError: Boolean = false
    ) {
        val workoutFound = WorkoutUiData(
            name = basicData.name,
            id = basicData.workoutId,
            description = basicData.description,
            isFavorite = basicData.isFavorite,
            details = java.util.ArrayList(workoutItems)
        )
        workoutSaveableManager.saveInfo(workoutFound)
        mutableUiState.value = StateSeeWorkoutUI(
            basicDataWorkout = basicData,
            workoutItems = workoutItems,
            isFavorite = basicData.isFavorite
        )
    }

    /**
     * Gives every exercise of the super-series newState; returnToNormalState is passed as false.
     */
    fun updateAllExerciseStateInSuperSerie(
        superSerie: WorkoutSuperSerieItem,
        newState: StateExercise,
        cancellationReason: CancellationReasonExercise?
    ) {
        viewModelScope.launch {
            // The manager reads workoutItems when the IO block runs, and its result becomes the
            // new list.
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

    /**
     * Gives newState to one exercise inside the super-series.
     */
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
        // Sends a cancel request down the path that matches the kind of selection; every path
        // carries the same reason, and the position, super-series and exercise paths all use
        // StateExercise.CANCELED.
        when (selection) {
            is WorkoutSelection.Position -> {
                val state = StateExercise.CANCELED
                // The position is matched against each row's order field in cancelExercise, not
                // used as a list index.
                val position = selection.position
                viewModelScope.launch {
                    cancelExercise(
                        state,
                        position,
                        reasonCancellation
                    )
                }
            }

            is WorkoutSelection.Items -> {
                cancelMultipleExercises(
                    action = WorkoutUiState(
                        action = ListAction.CANCEL_MULTIPLE,
                        items = selection.items
                    ),
                    cancellationReason = reasonCancellation
                )
            }

            is WorkoutSelection.SuperSerie -> {
                val state = StateExercise.CANCELED
                val superSerie = selection.superSerie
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

            // With no selection, the request does nothing.
            null -> {}
        }
    }


    fun cancelMultipleExercises(
        action: WorkoutUiState,
        label: String? = null,
        cancellationReason: CancellationReasonExercise? = null
    ) {
        viewModelScope.launch {
            processMultipleActionsSuspend(
                cancellationReason,
                action,
                label
            )
        }
    }

    /**
     * The value is handed to manager.deleteItem together with the current list; deleteBlock,
     * deleteSuperSerie and deleteExercise all pass an order value here.
     */
    fun deleteItem(position: Int) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                manager.deleteItem(position, workoutItems)
            }
            processWorkout(isWorkoutValidate = false)
        }
    }

    /** Loads the workout from the server and shows it; a failed load shows the error. */
    suspend fun loadWorkoutFallback() {
        // The loading state shows while the request runs, whether this is the first load or a
        // retry.
        mutableUiState.value = StateSeeWorkoutUI(loading = true)
        when (val result = withContext(Dispatchers.IO) { workoutRepository.getWorkout(workoutId) }) {
            is ApiResult.Success -> {
                val workout = result.data.toWorkoutUiData()
                basicData = BasicDataWorkout(
                    name = workout.name,
                    workoutId = workoutId,
                    description = workout.description,
                    urlImage = workout.urlImage,
                    isFavorite = workout.isFavorite
                )
                workoutItems = workout.details
                // Besides showing the server's workout, this saves it as the device session, so
                // the next start restores it.
                processWorkout()
            }
            is ApiResult.Failure -> mutableUiState.value = StateSeeWorkoutUI(responseError = true)
        }
    }

    /** Tries the load again after an error. */
    fun loadWorkout() {
        viewModelScope.launch { loadWorkoutFallback() }
    }

    /** Goes on with the session kept on the device. */
    fun hideCurrentSessionDialog() {
        viewModelScope.launch { processWorkout() }
    }

    /** Drops the session kept on the device and starts again from the server's workout. */
    fun discardCurrentSession() {
        // The stored session is erased before the reload starts; the reload's processWorkout then
        // saves the server copy in its place.
        workoutSaveableManager.eraseAllData()
        loadWorkout()
    }

    /**
     * Every row whose order equals position is passed to the manager. If no row matches, the
     * manager gets an empty selection.
     */
    private suspend fun cancelExercise(state: StateExercise, position: Int, reason: CancellationReasonExercise) {
        workoutItems = withContext(Dispatchers.IO) {
            manager.updateExercisesState(workoutItems, workoutItems.filter { it.order == position }, state, reason)
        }
        processWorkout()
    }

    /**
     * Makes calls that go through edit run one at a time, so each change reads workoutItems only
     * after the previous change has written it. Without it, two quick edits could read the same
     * list, and one result would overwrite the other.
     */
    private val editMutex = Mutex()

    /**
     * Runs change on the IO dispatcher against the current rows, stores the result, and saves and
     * publishes it while still holding the lock.
     */
    private fun edit(change: (List<WorkoutItem>) -> List<WorkoutItem>) {
        viewModelScope.launch {
            editMutex.withLock {
                workoutItems = withContext(Dispatchers.IO) { change(workoutItems) }
                processWorkout()
            }
        }
    }

    /**
     * Adds a block named name through the manager, which gets the current rows.
     */
    fun createBlock(name: String) = edit { manager.createBlock(name, it) }

    /**
     * The block whose order is given takes the new name.
     */
    fun editBlock(name: String, order: Int) = edit { manager.updateItemName(order, it, name) }

    /**
     * Goes through deleteItem, so order is what the manager receives as the position.
     */
    fun deleteBlock(order: Int) = deleteItem(order)

    fun deleteSuperSerie(order: Int) = deleteItem(order)

    fun deleteExercise(order: Int) = deleteItem(order)

    /** Breaks the super-series at [order] up into its exercises. */
    fun undoSuperSerie(order: Int) = edit { items ->
        manager.undoSuperSerie(items.first { it.order == order } as WorkoutSuperSerieItem, items)
    }

    /** The exercise at [order] (alone or a whole super-series) takes [state]. */
    fun changeExerciseState(state: StateExercise, order: Int) =
        edit { items -> manager.updateExercisesState(items, items.filter { it.order == order }, state, null) }

    /** Sets the name, rounds and rest time that the super-series dialog gives. */
    fun updateSuperSerie(result: SuperSerieResult, order: Int) =
        edit { manager.editSuperSerie(order, result.name, result.laps, result.restTime, it) }

    /** Whether some exercise is still neither done nor cancelled. */
    fun hasExercisesNotValidated(): Boolean = !manager.isValid(workoutItems)

    /** Marks every exercise still pending as done. */
    fun validateAllExercises() = edit { items ->
        manager.updateExercisesState(items, items.filter { item ->
            manager.exercises(listOf(item)).any { it.state == StateExercise.PENDING }
        }, StateExercise.COMPLETED, null)
    }

    /** The workout as it stands, its data and rows, as the server and the reorder screen take it. */
    fun workoutData() = WorkoutUiData(
        id = workoutId,
        name = basicData.name,
        description = basicData.description,
        urlImage = basicData.urlImage,
        isFavorite = basicData.isFavorite,
        details = workoutItems
    ).toWorkoutData()

    /** Puts the workout as it stands on the server. */
    suspend fun updateWorkoutRequest() = workoutRepository.updateWorkout(workoutData())

    /** Keeps the workout on the server, then [onComplete] closes the screen. */
    fun updateWorkoutOnBackPressed(onComplete: () -> Unit) {
        // Hands this view model and onComplete to the job, which runs in viewModelScope and so
        // stops if the view model is cleared.
        viewModelScope.launch { UpdateWorkoutOnBackPressedJob(this@SeeWorkoutViewModel, onComplete).run() }
    }

    /** Validates the workout with the member's [rating] (none when null). */
    fun finishWorkout(rating: Int?) {
        // The rating is passed on as given, null included.
        viewModelScope.launch { setWorkoutValidate(rating) }
    }

    /**
     * One full snapshot of the screen. Fields that a constructor call leaves out take their
     * defaults, so StateSeeWorkoutUI(loading = true) also carries an empty list of rows and
     * currentSessionActive set to false.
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
