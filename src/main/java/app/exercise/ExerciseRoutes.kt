/*
 * Declares the exercise tab destinations, each a route name plus its list of typed arguments, all
 * of them strings.
 */
package app.exercise

import androidx.navigation.NavType
import app.navigation.RouteArgument
import app.navigation.TabDestination

object ExerciseRoutes {
    /**
     * Carries the exercise as one string argument named exercise.
     */
    val detailExerciseEditRoute =
        TabDestination(
            "detailExerciseEdit",
            listOf(RouteArgument("exercise", NavType.StringType))
        )

    /**
     * The id comes before the title. NavigateToHistoricalExerciseAction builds its links in this
     * same order.
     */
    val showHistoricalExerciseRoute =
        TabDestination(
            "showHistoricalExercise",
            listOf(
                RouteArgument("idExercise", NavType.StringType),
                RouteArgument("titleExercise", NavType.StringType)
            )
        )

    /**
     * NavigateToTimeControlAction builds links to this route from a TimeControlNavArgs value,
     * passed as the single restTime argument.
     */
    val showTimeControlRoute =
        TabDestination(
            route = "showTimeControl",
            arguments = listOf(RouteArgument("restTime", NavType.StringType))
        )
}
