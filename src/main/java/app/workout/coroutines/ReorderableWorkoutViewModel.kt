package app.workout.coroutines

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import settings.SettingsRepository
import workouthelper.SuperSerieBuilder

/** A workout whose rows are being reordered (the workout reorder screen). */
class ReorderableWorkoutViewModel(
    var workout: WorkoutDataDto,
    val settingsRepository: SettingsRepository,
    val superSerieBuilder: SuperSerieBuilder
) : ViewModel() {

    /** The workout's rows in the order they came in. */
    val originalList: List<WorkoutItem> = workout.toWorkoutUiData().details

    /** The workout with its rows in the order of [items], each numbered by its new place. */
    fun getWorkoutReorderedContinuation(items: List<WorkoutItem>) {
        items.forEachIndexed { index, item -> item.order = index }
        workout = workout.copy(details = items.map { it.toWorkoutBlockDetail() })
    }
}
