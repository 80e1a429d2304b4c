package app.workout.coroutines

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import settings.SettingsRepository
import workouthelper.SuperSerieBuilder

/** One super-series being reordered (the super-series reorder screen). */
class SuperSerieViewModel(
    val superSerie: WorkoutSuperSerieItem,
    val settingsRepository: SettingsRepository,
    val superSerieBuilder: SuperSerieBuilder
) : ViewModel() {

    /** The super-series' exercises in the order they came in. */
    val originalList: List<WorkoutExerciseItem> = superSerie.exercises.toList()

    /** The super-series with its exercises in the order of [items], each numbered by its new place. */
    fun confirmOrder(items: List<*>): WorkoutSuperSerieItem {
        val exercises = items.filterIsInstance<WorkoutExerciseItem>()
        exercises.forEachIndexed { index, exercise -> exercise.order = index }
        return superSerie.copy(exercises = ArrayList(exercises))
    }
}
