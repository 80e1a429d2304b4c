package app.workout.coroutines

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import settings.SettingsRepository
import workouthelper.SuperSerieBuilder

/** A workout whose rows are being reordered (the workout reorder screen). */
class ReorderableWorkoutViewModel(
    val workout: WorkoutDataDto,
    val settingsRepository: SettingsRepository,
    val superSerieBuilder: SuperSerieBuilder
) : ViewModel()
