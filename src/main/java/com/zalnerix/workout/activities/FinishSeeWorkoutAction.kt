/*
 * Closes the see-workout screen by finishing its activity.
 */
package com.zalnerix.workout.activities

internal class FinishSeeWorkoutAction(
    private val activity: SeeWorkoutActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
