package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.action.WorkoutItemMenu

/**
 *  Clase para manejo de la acción de seleccionar un ejercicio que pertenece a un super-set.
 */
class ExerciseSelectAction(
    val onSelect: ((WorkoutItemMenu) -> Unit),
    val workoutItem: WorkoutItem,
    val exercise: WorkoutExerciseItem,
) : () -> Unit {
    override fun invoke() {
        // workoutItem must be a WorkoutSuperSerieItem or the cast throws ClassCastException. The
        // exercise and the item are wrapped in one action.
        onSelect(WorkoutItemMenu.ExerciseInSuperSerie(exercise, workoutItem as WorkoutSuperSerieItem))
    }
}
