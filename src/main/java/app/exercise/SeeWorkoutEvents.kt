/*
 * Defines the single route destination for the see-workout screen.
 */
package app.exercise

import app.navigation.TabDestination

object SeeWorkoutEvents {
    val seeWorkoutEvent = TabDestination("seeWorkoutScreen")
}
