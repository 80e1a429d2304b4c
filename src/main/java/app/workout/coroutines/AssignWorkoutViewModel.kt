package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.SettingsRepository
import workout.PreviousWorkoutSource
import workoutdata.WorkoutRepository

/**
 * A template of the self-assigned library ([workoutId]): its rows, its favourite mark, and its
 * assignment to the member, which asks first whether to replace the workout assigned now.
 */
class AssignWorkoutViewModel(
    val workoutId: String,
    val appConfiguration: SettingsRepository,
    val workoutRepository: WorkoutRepository,
    val previousWorkoutSource: PreviousWorkoutSource
) : ViewModel() {

    val mutableUiState = MutableStateFlow(PreviewWorkoutUiState(isLoading = true))
    val uiState: StateFlow<PreviewWorkoutUiState> = mutableUiState.asStateFlow()

    var workoutUiData: WorkoutUiData? = null
    var assignedWorkoutId: String? = null

    init {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { workoutRepository.getWorkoutTemplate(workoutId) }
            workoutUiData = (result as? ApiResult.Success)?.data?.toWorkoutUiData()
            mutableUiState.value = PreviewWorkoutUiState(workoutUiData = workoutUiData, hasError = workoutUiData == null)
        }
    }

    /** Asks whether a workout is assigned now (the warning to replace it) or assigns the template. */
    suspend fun requestAssignedWorkout() = requestHasPreviousWorkout()

    /** Assigns the template in place of the workout assigned now. */
    suspend fun replaceAssignedWorkout() = requestAssignedWorkoutSuspend()

    /** Marks the template as a favourite or not; a failure shows as [PreviewWorkoutUiState.favoriteError]. */
    suspend fun setAssignedWorkout(favorite: Boolean) {
        val result = withContext(Dispatchers.IO) { workoutRepository.setTemplateFavorite(workoutId, favorite) }
        if (result !is ApiResult.Success) mutableUiState.value = uiState.value.copy(favoriteError = true)
    }

    fun dismissDialog() {
        mutableUiState.value = PreviewWorkoutUiState(workoutUiData = workoutUiData, assignedWorkoutId = assignedWorkoutId)
    }

    fun onAssign() {
        viewModelScope.launch { requestAssignedWorkout() }
    }

    fun onDismiss() = dismissDialog()

    fun onConfirmAssign() {
        viewModelScope.launch { replaceAssignedWorkout() }
    }

    data class PreviewWorkoutUiState(
        val isLoading: Boolean = false,
        val workoutUiData: WorkoutUiData? = null,
        val assignedWorkoutId: String? = null,
        val showSuccessDialog: Boolean = false,
        val showWarningDialog: Boolean = false,
        val showErrorDialog: Boolean = false,
        val favoriteError: Boolean = false,
        val hasError: Boolean = false
    )
}
