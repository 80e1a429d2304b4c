/*
 * Lists the destinations of the self-assigned workout flow. There are four routes, and three of
 * them take arguments, all declared as strings.
 */
package app.exercise

import androidx.navigation.NavType
import app.navigation.RouteArgument
import app.navigation.TabDestination

object SelfAssignedWorkoutRoutes {

    val selfAssignedWorkoutListRoute = TabDestination(
        route = "selfAssingnedWorkoutList"
    )


    //region selfAssignedWorkoutTemplate
    val selfAssignedWorkoutTemplateRoute = TabDestination(
        route = "selfAssignedWorkoutTemplate",
        arguments = listOf(RouteArgument("workoutTemplateId", NavType.StringType),
            RouteArgument("workoutIsFavorite", NavType.StringType))
    )

    val showHistoricalExerciseRoute = TabDestination(
        route = "ShowHistoricalExercise",
        arguments = listOf(RouteArgument("idExercise", NavType.StringType),
            RouteArgument("titleExercise", NavType.StringType))
    )


    //endregion selfAssignedWorkoutTemplate
    val showDetailExerciseRoute = TabDestination(
        route = "showDetailExercise",
        arguments = listOf(RouteArgument("exercise", NavType.StringType),RouteArgument("workoutTemplateId", NavType.StringType))
    )

}
