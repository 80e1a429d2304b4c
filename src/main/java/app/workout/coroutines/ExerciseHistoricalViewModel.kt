package app.workout.coroutines

import android.content.Context
import androidx.lifecycle.ViewModel
import settings.SettingsRepository
import workoutdata.WorkoutRepository

/** An exercise's past series (the exercise history screen). */
class ExerciseHistoricalViewModel(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val workoutRepository: WorkoutRepository,
    val urlBase: String
) : ViewModel()
