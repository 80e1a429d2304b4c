/*
 * Closes the booking workout screen by finishing its activity.
 */
package com.zalnerix.workout.activities

internal class FinishBookingWorkoutAction(
    private val activity: BookingWorkoutActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
