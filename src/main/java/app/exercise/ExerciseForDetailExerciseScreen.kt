/*
 * Holds the data for one exercise shown on the validated exercise screen. Every field has a
 * default, so ExerciseValidatedRoute can build an empty instance when its argument is missing.
 */
package app.exercise

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * Defaults are -1 for order and idExercise, 0 for restTime and idMuscleGroup, PENDING state and
 * EXERCISE type. Each instance gets its own empty mutable series list, which equality and copy
 * include.
 */
data class ExerciseForDetailExerciseScreen(
    val title: String? = null,
    val name: String? = null,
    val id: String? = null,
    val type: WorkoutItemType = WorkoutItemType.EXERCISE,
    val order: Int = -1,
    val image: String? = null,
    val video: String? = null,
    val videoEmbedded: String? = null,
    val restTime: Int = 0,
    val idMuscleGroup: Int = 0,
    val muscleGroup: String? = null,
    val muscleGroupSet: String? = null,
    val idExercise: Int = -1,
    val observationsStaff: String? = null,
    val observationsMember: String? = null,
    val description: String? = null,
    val state: StateExercise = StateExercise.PENDING,
    val cancellationReasonExercise: CancellationReasonExercise? = null,
    val series: ArrayList<WorkoutSeries> = arrayListOf()
)
