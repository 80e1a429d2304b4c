package ki

import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.parcelize.Parcelize

/**
 * The rest timer's route argument: the exercise's rest time in hours, minutes and seconds (the
 * route carries it as JSON, which the timer reads as its app.time.MutableDuration).
 */
@Parcelize
class TimeControlNavArgs(val hours: Int, val minutes: Int, val seconds: Int) : Parcelable {
    constructor(exercise: WorkoutExerciseItem) :
        this(exercise.restTime / 3600, exercise.restTime % 3600 / 60, exercise.restTime % 60)
}
