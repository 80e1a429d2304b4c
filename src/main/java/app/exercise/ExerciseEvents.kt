package app.exercise

import app.navigation.DestinationArgument
import app.navigation.TabDestination

object ExerciseEvents {
    val ExerciseListEvent = TabDestination("addOrReplaceExerciseList")

    /**
     * The single argument, exerciseToDetails, is the key ExerciseBankDetailRoute reads back.
     */
    val ExerciseDetailsEvent = TabDestination(
        "addOrReplaceExerciseDetails",
        listOf(DestinationArgument("exerciseToDetails", c4.f0_2.k))
    )
}
