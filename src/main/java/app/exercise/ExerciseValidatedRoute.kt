/*
 * Shows the validated exercise screen for the exercise passed under "exerciseValidated", using an
 * empty ExerciseForDetailExerciseScreen when none is found. An action on the screen navigates to
 * the exercise route created from the id and name it reports.
 */
package app.exercise

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.workout.validation.ExerciseValidatedScreen

@Composable
fun ExerciseValidatedRoute(
    navController: NavHostController,
    onCloseActivity: () -> Unit,
    backStackEntry: NavBackStackEntry
) {
    // Back pops this controller first; onCloseActivity runs only when there is nothing left to
    // pop.
    val onBackGuard = {
        if (!navController.popBackStack()) {
            onCloseActivity()
        }
    }
    val exerciseValidated = backStackEntry.arguments?.let {
        androidx.activity.l_2.Y(it, "exerciseValidated", ExerciseForDetailExerciseScreen::class.java)
    } ?: ExerciseForDetailExerciseScreen()

    ExerciseValidatedScreen(
        onBack = onBackGuard,
        exerciseValidated = exerciseValidated,
        onActionClick = { idExercise: String, name: String ->
            navController.navigate(ExerciseValidationRoutes.exerciseRoute.createRoute(idExercise, name))
        }
    )
}
