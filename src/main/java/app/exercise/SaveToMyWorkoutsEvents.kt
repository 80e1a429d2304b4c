/*
 * Defines the single route destination for the save-to-my-workouts screen.
 */
package app.exercise

import app.navigation.TabDestination

object SaveToMyWorkoutsEvents {
    val saveToMyWorkoutsEvent = TabDestination("saveToMyWorkoutsScreen")
}
