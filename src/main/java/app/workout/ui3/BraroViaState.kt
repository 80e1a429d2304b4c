package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/**
 * The series form of the exercise detail: shown or not, the workout exercise it edits
 * ([idWorkoutExercise], which the form hands back) and the series' values.
 */
data class BraroViaState(
    val isVisible: Boolean = false,
    val idWorkoutExercise: String? = null,
    val serieNumber: Int = 1,
    val volume: String? = null,
    val intensity: String? = null,
    val effort: String? = null,
    val volumeType: WorkoutVolumenType? = null,
    val intensityType: WorkoutIntensityType? = null,
    val effortType: WorkoutEffortType? = null
)

/** What the series form hands back: the exercise and series it edits and their new values. */
data class WorkoutSetEditor(
    val idWorkoutExercise: String,
    val serieNumber: Int,
    val volume: String?,
    val intensity: String?,
    val effort: String?,
    val volumeType: WorkoutVolumenType?,
    val intensityType: WorkoutIntensityType?,
    val effortType: WorkoutEffortType?
)
