package com.zalnerix.workout.activities

/** The library's back: closes it. */
internal class EditWorkoutAction(private val activity: SelfAssignedWorkoutListActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
