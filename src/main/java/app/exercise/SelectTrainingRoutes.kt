package app.exercise

import app.navigation.TabDestination

object SelectTrainingRoutes {

    /**
     * NavigateSingleTopOptions pops back to this route, inclusive, whenever newWorkoutRoute is
     * opened.
     */
    val selectPreferNewTrainingRoute = TabDestination(
        name = "selectPreferNewTraining",
    )

    val newWorkoutRoute = TabDestination(
        name = "newWorkout",
    )
}
