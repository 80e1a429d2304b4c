package app.workout.action

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * Selección en la lista de entrenamiento: una posición, una superserie,
 * un ejercicio dentro de una superserie o una lista de ítems.
 */
sealed class WorkoutSelection {
    /**
     * These are plain classes, not data classes. Two selections with equal contents are therefore
     * not equal, and equality falls back to identity.
     */
    class Position(val position: Int) : WorkoutSelection()

    class SuperSerie(val superSerie: WorkoutSuperSerieItem) : WorkoutSelection()

    class ExerciseSelection(
        val exercise: WorkoutExerciseItem,
        val superSerie: WorkoutSuperSerieItem,
    ) : WorkoutSelection()

    /**
     * No size rule is enforced, so an empty list is accepted.
     */
    class Items(val items: List<WorkoutItem>) : WorkoutSelection()
}
