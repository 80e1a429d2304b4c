/*
 * Holds the route name of the booking graph's only destination.
 */
package app.exercise

import app.navigation.TabDestination

object BookingWorkoutRoute {
    val route = TabDestination(
        route = "bookingWorkoutScreen"
    )
}
