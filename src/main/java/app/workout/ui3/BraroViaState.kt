package app.workout.ui3

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/** The series form of the exercise detail: shown or not, and the series' values it edits. */
data class BraroViaState(
    val isVisible: Boolean = false,
    val title: String? = null,
    val serieNumber: Int = 1,
    val volume: String? = null,
    val intensity: String? = null,
    val effort: String? = null,
    val volumeType: WorkoutVolumenType? = null,
    val intensityType: WorkoutIntensityType? = null,
    val effortType: WorkoutEffortType? = null
)

/** What the series form hands back: the series' number and its new values. */
data class SerieUpdate(
    val serieNumber: Int,
    val volume: String?,
    val intensity: String?,
    val effort: String?,
    val volumeType: WorkoutVolumenType?,
    val intensityType: WorkoutIntensityType?,
    val effortType: WorkoutEffortType?
)
