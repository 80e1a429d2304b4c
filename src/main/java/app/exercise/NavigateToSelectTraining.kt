/*
 * A no-argument callback that opens newWorkout with the single-top options, so
 * selectPreferNewTraining drops off the stack.
 */
package app.exercise

import androidx.navigation.NavHostController

class NavigateToSelectTraining(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            SelectTrainingRoutes.newWorkoutRoute.route, NavigateSingleTopOptions
        )
    }
}
