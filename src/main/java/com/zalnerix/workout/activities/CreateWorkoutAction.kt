package com.zalnerix.workout.activities

import android.content.Intent

/** A workout assigned from the library: it opens, under the "workoutId" SeeWorkoutActivity reads. */
internal class CreateWorkoutAction(private val activity: SelfAssignedWorkoutListActivity) : (String) -> Unit {
    override fun invoke(workoutId: String) {
        activity.startActivity(Intent(activity, SeeWorkoutActivity::class.java).putExtra("workoutId", workoutId))
    }
}
