package app.workout.coroutines

import androidx.lifecycle.ViewModel
import settings.SettingsRepository
import workoutdata.WorkoutRepository

/** The workout of a calendar slot (the calendar's workout details screen). */
class WorkoutDetailsInCalendarViewModel(
    val slotId: String,
    val settingsRepository: SettingsRepository,
    val repository: WorkoutRepository
) : ViewModel()
