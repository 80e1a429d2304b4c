package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.workout.BookingSchedule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import settings.SettingsRepository
import workoutdata.WorkoutRepository

/** The workout of a calendar slot (the calendar's workout details screen). */
class WorkoutDetailsInCalendarViewModel(
    val slotId: String,
    val settingsRepository: SettingsRepository,
    val repository: WorkoutRepository
) : ViewModel() {

    val uiState = MutableStateFlow(WorkoutDetailsInCalendarUiState(loading = true))

    init {
        viewModelScope.launch { initDataContinuation() }
    }

    /** Loads the workout the centre planned for the slot's booked class. */
    suspend fun loadWorkoutDetails() {
        uiState.value = when (val result = repository.getBookingWorkout(slotId)) {
            is ApiResult.Success -> WorkoutDetailsInCalendarUiState(workout = result.data)
            is ApiResult.Failure -> WorkoutDetailsInCalendarUiState(error = true)
        }
    }
}

/** The calendar workout's screen: loading, the booked class's workout, or an error. */
data class WorkoutDetailsInCalendarUiState(
    val loading: Boolean = false,
    val workout: BookingSchedule? = null,
    val error: Boolean = false
)
