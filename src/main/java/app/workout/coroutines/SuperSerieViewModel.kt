package app.workout.coroutines

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import settings.SettingsRepository
import workouthelper.SuperSerieBuilder

/** One super-series being reordered (the super-series reorder screen). */
class SuperSerieViewModel(
    val superSerie: WorkoutSuperSerieItem,
    val settingsRepository: SettingsRepository,
    val superSerieBuilder: SuperSerieBuilder
) : ViewModel()
