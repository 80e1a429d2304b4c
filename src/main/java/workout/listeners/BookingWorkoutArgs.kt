package workout.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of BookingWorkoutActivity: the booking whose planned workout the member does. */
data class BookingWorkoutArgs(val workoutData: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingWorkoutArgs = BookingWorkoutArgs(bundle.getString("workoutData")!!)
    }
}
