/*
 * Does the same navigation as NavigateToHistoricalExerciseAction, but targets the route declared
 * in SelfAssignedWorkoutRoutes, which the self-assigned workout graph registers.
 */
package app.exercise

import androidx.navigation.NavHostController

class NavigateToHistoricalExerciseRouteAction(
    private val navController: NavHostController
) : (String, String) -> Unit {
    override fun invoke(idExercise: String, titleExercise: String) {
        navController.navigate(
            SelfAssignedWorkoutRoutes.showHistoricalExerciseRoute.buildLink(
                idExercise,
                titleExercise
            )
        )
    }
}
