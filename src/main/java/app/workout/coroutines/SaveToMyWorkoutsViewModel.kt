package app.workout.coroutines

import android.content.Context
import androidx.lifecycle.ViewModel
import settings.SettingsRepository
import workoutdata.WorkoutRepository

/** Saves a workout session as one of the member's workouts (the save-session screens). */
class SaveToMyWorkoutsViewModel(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val workoutRepository: WorkoutRepository,
    val workoutId: String
) : ViewModel()
