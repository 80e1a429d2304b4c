package app.workout.action

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * What the member is cancelling: an exercise alone, a whole super-series, or one exercise of a
 * super-series.
 */
data class ExerciseToCancel(val exercise: WorkoutExerciseItem?, val superSerie: WorkoutSuperSerieItem?) {
    fun toSelection(): WorkoutSelection = when {
        superSerie == null -> WorkoutSelection.Position(exercise!!.order)
        exercise == null -> WorkoutSelection.SuperSerie(superSerie)
        else -> WorkoutSelection.ExerciseSelection(exercise, superSerie)
    }
}
