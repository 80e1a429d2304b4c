package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.coroutines.WorkoutUiState

/**
 * Acción de click sobre un ejercicio de un super-set.
 * Sin [superSerie] se invoca [onExerciseClick] con el ejercicio y el super-set;
 * en caso contrario se invoca [onItemClick] con el item.
 * */
class SuperSerieClickAction(
    val superSerie: WorkoutUiState?,
    val onExerciseClick: ((WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit),
    val exercise: WorkoutExerciseItem,
    val workoutItem: WorkoutItem,
    val onItemClick: (WorkoutItem) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A null superSerie takes the exercise path, and workoutItem must then be a
        // WorkoutSuperSerieItem or the cast throws ClassCastException. Otherwise the whole item is
        // passed on.
        return if (superSerie == null) {
            onExerciseClick(exercise, workoutItem as WorkoutSuperSerieItem)
        } else {
            onItemClick(workoutItem)
        }
    }
}
