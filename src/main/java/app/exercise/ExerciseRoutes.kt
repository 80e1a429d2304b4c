package app.exercise

import androidx.navigation.NavType
import app.navigation.DestinationArgument
import app.navigation.TabDestination

/**
 * Argument names here must match the keys that destinations read from backStackEntry.arguments.
 */
object ExerciseRoutes {
    val detailExerciseEditRoute =
        TabDestination(
            "detailExerciseEdit",
            listOf(DestinationArgument("exercise", NavType.StringType))
        )

    val showHistoricalExerciseRoute =
        TabDestination(
            "showHistoricalExercise",
            listOf(
                DestinationArgument("idExercise", NavType.StringType),
                DestinationArgument("titleExercise", NavType.StringType)
            )
        )

    /**
     * restTime travels as a string-typed route argument.
     */
    val showTimeControlRoute =
        TabDestination(
            route = "showTimeControl",
            args = listOf(DestinationArgument("restTime", NavType.StringType))
        )
}
