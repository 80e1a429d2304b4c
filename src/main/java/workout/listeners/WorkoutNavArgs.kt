package workout.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of SeeWorkoutActivity: the workout to show, under the "workoutId" its starters put. */
data class WorkoutNavArgs(val workoutFetched: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutNavArgs = WorkoutNavArgs(bundle.getString("workoutId")!!)
    }
}
