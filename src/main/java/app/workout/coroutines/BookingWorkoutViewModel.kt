/*
 * Keeps a booked class's workout as a list of rows in workoutItems and publishes it through
 * uiState. retry loads the booking and fills schedule, basicData and workoutItems, then
 * saveChanges shows them. Every row edit goes through edit, which runs a SuperSerieBuilder change
 * on the IO dispatcher under a mutex and then shows the result. finishWorkout stores the rating
 * and starts FinishWorkoutCoroutine. onWorkoutFinished then validates the workout and marks the
 * screen finished.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.action.ExerciseToCancel
import app.workout.action.ListAction
import app.workout.action.WorkoutSelection
import app.workout.ui3.SuperSerieResult
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.workout.BookingSchedule
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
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
import workouthelper.WorkoutPrefsHelper

/**
 * The session of a booked class: the workout the centre planned for the booking [workout] (its id),
 * which the member edits and does, then saves as done with a rating.
 */
class BookingWorkoutViewModel(
    workout: String,
    val settingsRepository: SettingsRepository,
    val workoutRepository: WorkoutRepository,
    val superSerieBuilder: SuperSerieBuilder,
    val workoutPrefsHelper: WorkoutPrefsHelper
) : ViewModel() {

    /**
     * The constructor's workout parameter is the booking's id and is used only for loading. The
     * workout's own id comes later from schedule.idWorkout.
     */
    private val bookingId = workout
    var workoutItems: List<WorkoutItem> = emptyList()
    var basicData = BookingBasicData()
    var schedule = BookingSchedule()
    /**
     * Set by finishWorkout and read by onWorkoutFinished when it validates the workout.
     */
    private var rating: Int? = null
    /**
     * Makes each launched edit start from the result of the one before it, so two edits cannot
     * both read the same list.
     */
    private val editMutex = Mutex()

    val mutableUiState = MutableStateFlow(UiState(isLoading = true))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    init {
        // Loads on creation; the screen calls retry again after a failed load.
        retry()
    }

    /** Loads the booking's workout; a failed load shows the error. */
    fun retry() {
        viewModelScope.launch {
            // Resets the whole state to loading, which drops any error and any rows shown before.
            mutableUiState.value = UiState(isLoading = true)
            when (val result = withContext(Dispatchers.IO) { workoutRepository.getBookingWorkout(bookingId) }) {
                is ApiResult.Success -> {
                    schedule = result.data
                    val workout = schedule.workout
                    // The name, description and public flag come from the workout. The workout id
                    // and video url come from the schedule.
                    basicData = BookingBasicData(workout.name, schedule.idWorkout, schedule.videoUrl, workout.description, workout.public)
                    workoutItems = workout.toWorkoutUiData().details
                    // saveChanges replaces the whole state, so isLoading and showError both go
                    // back to false.
                    saveChanges()
                }
                is ApiResult.Failure -> showError()
            }
        }
    }

    /** Shows the rows as they stand. */
    fun saveChanges() {
        // A workout without an id is shown with an empty string.
        mutableUiState.value = UiState(
            workoutItems = workoutItems,
            workoutInfo = BasicDataWorkout(basicData.name, basicData.workoutId ?: "", basicData.description)
        )
    }

    fun showError() {
        // copy keeps whatever rows were already shown and only turns loading off and the error on.
        mutableUiState.value = mutableUiState.value.copy(isLoading = false, showError = true)
    }

    /**
     * Clearing the error rebuilds the state from the stored rows and basic data.
     */
    fun clearError() = saveChanges()

    private fun edit(change: (List<WorkoutItem>) -> List<WorkoutItem>) {
        viewModelScope.launch {
            editMutex.withLock {
                // The change reads workoutItems inside the lock, and its result is stored before
                // saveChanges publishes it.
                workoutItems = withContext(Dispatchers.IO) { change(workoutItems) }
                saveChanges()
            }
        }
    }

    /** A new exercise at the end of the workout, to be picked from the bank. */
    fun newExerciseItem() = WorkoutExerciseItem(order = workoutItems.size)

    /** The workout as it stands, to be reordered. */
    fun workoutData() = WorkoutDataDto(
        idWorkout = basicData.workoutId,
        name = basicData.name,
        description = basicData.description,
        public = basicData.isPublic,
        details = workoutItems.map { it.toWorkoutBlockDetail() }
    )

    fun createBlock(name: String) = edit { superSerieBuilder.createBlock(name, it) }

    fun editBlockName(name: String, order: Int) = edit { superSerieBuilder.updateItemName(order, it, name) }

    /**
     * The three deletions are alike: each removes the row with the given order through deleteItem.
     */
    fun deleteBlock(order: Int) = edit { superSerieBuilder.deleteItem(order, it) }

    fun deleteExercise(order: Int) = edit { superSerieBuilder.deleteItem(order, it) }

    fun deleteSuperSerie(order: Int) = edit { superSerieBuilder.deleteItem(order, it) }

    /** Breaks the super-series at [order] up into its exercises. */
    fun undoSuperSerie(order: Int) = edit { items ->
        superSerieBuilder.undoSuperSerie(items.first { it.order == order } as WorkoutSuperSerieItem, items)
    }

    fun deleteExerciseFromSuperSerie(superSerie: WorkoutSuperSerieItem, exercise: WorkoutExerciseItem) =
        edit { superSerieBuilder.deleteExercise(superSerie, exercise, it) }

    fun editSuperSerie(result: SuperSerieResult, order: Int) {
        // This edit does not go through edit, so it does not take editMutex.
        viewModelScope.launch { editSuperSerieSuspend(result, order) }
    }

    /** The exercise at [order] (alone or a whole super-series) takes [state]. */
    fun changeExerciseState(state: StateExercise, order: Int) =
        edit { items -> superSerieBuilder.updateExercisesState(items, items.filter { it.order == order }, state, null) }

    /**
     * Applies state to the whole super-series. cancelExercise passes a cancellation reason; other
     * callers may pass null.
     */
    fun changeState(superSerie: WorkoutSuperSerieItem, state: StateExercise, reason: CancellationReasonExercise?) =
        edit { superSerieBuilder.updateAllSuperSerieState(superSerie, state, false, it, reason) }

    fun cancelExercise(exercise: ExerciseToCancel, reason: CancellationReasonExercise) {
        // toSelection picks the case. With no super-series, the target is the row at the
        // exercise's order. With no exercise, it is the whole super-series. With both, it is the
        // one exercise inside that super-series.
        when (val selection = exercise.toSelection()) {
            is WorkoutSelection.Position -> edit { items ->
                superSerieBuilder.updateExercisesState(items, items.filter { it.order == selection.position }, StateExercise.CANCELED, reason)
            }
            is WorkoutSelection.SuperSerie -> changeState(selection.superSerie, StateExercise.CANCELED, reason)
            is WorkoutSelection.ExerciseSelection -> edit {
                superSerieBuilder.updateSuperSerieExerciseState(selection.superSerie, selection.exercise, StateExercise.CANCELED, false, it, reason)
            }
            is WorkoutSelection.Items -> edit { superSerieBuilder.updateExercisesState(it, selection.items, StateExercise.CANCELED, reason) }
        }
    }

    /** Applies a multiple action to its chosen rows; a new super-series is named from [label]. */
    fun cancelMultipleExercises(action: WorkoutUiState, label: String?) = edit { items ->
        when (action.action) {
            // Marks the chosen rows completed, with no cancellation reason.
            ListAction.VALIDATE_MULTIPLE -> superSerieBuilder.updateExercisesState(items, action.items, StateExercise.COMPLETED, null)
            ListAction.DELETE_MULTIPLE -> superSerieBuilder.deleteItems(action.items, items)
            ListAction.CREATE_SUPER_SERIES -> if (label != null) {
                // The label is a format string filled with the number of existing super-series
                // plus one. For example, with two already in the list, "Series %d" gives "Series
                // 3". Without a label, and for any other action, the rows stay unchanged.
                superSerieBuilder.createSuperSerie(String.format(label, items.count { it is WorkoutSuperSerieItem } + 1), action.items, items)
            } else items
            else -> items
        }
    }

    /**
     * True when SuperSerieBuilder.isValid rejects the current rows.
     */
    fun hasExercisesNotValidated(): Boolean = !superSerieBuilder.isValid(workoutItems)

    /**
     * Picks every row that has at least one pending exercise, looking inside super-series through
     * exercises(listOf(item)), and marks those rows completed.
     */
    fun validateAllExercises() = edit { items ->
        superSerieBuilder.updateExercisesState(items, items.filter { item ->
            superSerieBuilder.exercises(listOf(item)).any { it.state == StateExercise.PENDING }
        }, StateExercise.COMPLETED, null)
    }

    /** Saves the session as done; then the booked workout is validated with the member's [rating]. */
    fun finishWorkout(onResult: (Boolean) -> Unit, rating: Int?) {
        // Stored before the launch so that onWorkoutFinished can read it.
        this.rating = rating
        // The callback handed on reports true whenever it is called. The booking's id, not the
        // workout's, goes to the coroutine.
        viewModelScope.launch { FinishWorkoutCoroutine(this@BookingWorkoutViewModel, { onResult(true) }, schedule.idBooking)() }
    }

    suspend fun onWorkoutFinished() {
        // Without a workout id in the schedule the validation is skipped, but the screen is still
        // marked finished.
        schedule.idWorkout?.let { workoutRepository.validateWorkout(it, rating) }
        // Replaces the whole state, so uiState no longer holds the rows or the workout info.
        mutableUiState.value = UiState(isFinished = true)
    }

    data class UiState(
        val isLoading: Boolean = false,
        val showError: Boolean = false,
        val isFinished: Boolean = false,
        val workoutItems: List<WorkoutItem> = emptyList(),
        val workoutInfo: BasicDataWorkout? = null
    )
}
