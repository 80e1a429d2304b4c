/*
 * Declares the route destinations for the exercise-bank list and detail screens; the detail one
 * carries the item under "exerciseToDetails".
 */
package app.exercise

import app.navigation.RouteArgument
import app.navigation.TabDestination

object ExerciseEvents {
    val ExerciseListEvent = TabDestination("addOrReplaceExerciseList")

    val ExerciseDetailsEvent = TabDestination(
        "addOrReplaceExerciseDetails",
        listOf(RouteArgument("exerciseToDetails", ExerciseBankItemNavType))
    )
}
