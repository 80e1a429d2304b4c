package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/** What a block's loads form submits: its values as typed, each with its unit. */
data class SubmitBlockData(
    val blockName: String?,
    val order: Int,
    val rec: String?,
    val volumen: WorkoutVolumenType?,
    val reps: String?,
    val weightWanted: WorkoutIntensityType?,
    val reps2: String?,
    val effort: WorkoutEffortType?
)

/** What the intervals form submits: a name, the repetitions and the duration in seconds. */
data class FormData(val name: String, val repetitions: Int, val duration: Int)
