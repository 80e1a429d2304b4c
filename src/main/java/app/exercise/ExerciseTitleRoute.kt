/*
 * Opens the exercise screen for the history destination, reading the exercise id and title from
 * the entry's string arguments. Back pops this controller's stack and calls onBack only when
 * nothing was popped.
 */
package app.exercise

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.workout.ui.exerciseScreen

@Composable
internal fun ExerciseTitleRoute(
    navController: NavHostController,
    onBack: () -> Unit,
    backStackEntry: NavBackStackEntry
) {
    // A missing bundle or key yields an empty string, never null.
    val idExercise = backStackEntry.arguments?.let {
        it.getString("idExercise")
    } ?: ""

    val titleWorkoutExercise = backStackEntry.arguments?.let {
        it.getString("titleExercise")
    } ?: ""

    exerciseScreen(
        idExercise = idExercise,
        titleExercise = titleWorkoutExercise,
        onBackClick = {
            if (!navController.popBackStack()) {
                onBack()
            }
        }
    )
}
