/*
 * Navigates to the historical exercise destination in ExerciseRoutes, building the link from the
 * exercise id followed by its title.
 */
package app.exercise

import androidx.navigation.NavHostController

class NavigateToHistoricalExerciseAction(
    private val navController: NavHostController
) : (String, String) -> Unit {
    override fun invoke(idExercise: String, titleExercise: String) {
        navController.navigate(
            ExerciseRoutes.showHistoricalExerciseRoute.buildLink(
                idExercise,
                titleExercise
            )
        )
    }
}
