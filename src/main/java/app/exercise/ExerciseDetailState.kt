package app.exercise

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonCreator
import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonParcelable
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/**
 * An exercise as its detail screen shows and edits it (a row of a workout or of a template): it
 * travels to the detail as a route argument, as its JSON.
 */
data class ExerciseDetailState(
    val title: String? = null,
    val initialTitle: String? = null,
    val id: Int? = null,
    val type: WorkoutItemType = WorkoutItemType.EXERCISE,
    val image: String? = null,
    val video: String? = null,
    val videoEmbedded: String? = null,
    val idExercise: Int = 0,
    val order: Int = 0,
    val idMuscleGroup: Int = 0,
    val muscleGroup: String? = null,
    val muscleGroupSet: String? = null,
    val restTime: Int = 0,
    val observationStaff: String = "",
    val observationMember: String = "",
    val description: String = "",
    val series: ArrayList<WorkoutSeries> = arrayListOf(),
    val exerciseStateType: StateExercise = StateExercise.PENDING,
    val exerciseCancellationReasons: CancellationReasonExercise? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = JsonCreator(ExerciseDetailState::class.java)
    }
}
