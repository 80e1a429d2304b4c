/*
 * Route names for the training choice flow; NavigateSingleTopOptions pops the first when opening
 * the second.
 */
package app.exercise

import app.navigation.TabDestination

object SelectTrainingRoutes {

    val selectPreferNewTrainingRoute = TabDestination(
        route = "selectPreferNewTraining",
    )

    val newWorkoutRoute = TabDestination(
        route = "newWorkout",
    )
}
