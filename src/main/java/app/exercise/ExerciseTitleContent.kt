/*
 * Shows the exercise screen for the historical exercise destination, taking its id and title from
 * the entry arguments. Back pops the stack and dismisses through onClose only when nothing is left
 * to pop.
 */
package app.exercise

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.ui.exerciseScreen

@Composable
fun ExerciseTitleContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    onClose: () -> Unit
) {
    // Null arguments or a missing key give an empty string for that value.
    val arguments = backStackEntry.arguments
    exerciseScreen(
        idExercise = arguments?.getString("idExercise") ?: "",
        titleExercise = arguments?.getString("titleExercise") ?: "",
        onBackClick = DismissIfNotPoppedAction(
            navController = navController,
            onDismiss = onClose
        )
    )
}
