package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The session whose exercises are shown, as the sessions list opens it (navigate_to_training_list):
 * its title and subtitle, the routine's objective and picture, its week and day.
 */
class WorkoutFragmentArgs(
    val title: String,
    val subtitle: String,
    val objective: String?,
    val numberWeek: Int,
    val numberDay: Int,
    val urlWorkout: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutFragmentArgs = WorkoutFragmentArgs(
            bundle.getString("title").orEmpty(),
            bundle.getString("subtitle").orEmpty(),
            bundle.getString("objective"),
            bundle.getInt("numberWeek"),
            bundle.getInt("numberDay"),
            bundle.getString("urlWorkout")
        )
    }
}
