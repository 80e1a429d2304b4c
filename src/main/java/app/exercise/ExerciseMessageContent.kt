/*
 * Shows the exercise message screen, passing title and close callback through and navigating this
 * controller to any route string the screen emits.
 */
package app.exercise

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.workout.validation.ExerciseMessageScreen

@Composable
fun ExerciseMessageContent(
    title: String,
    onClose: () -> Unit,
    navController: NavHostController
) {
    ExerciseMessageScreen(
        title = title,
        onClose = onClose,
        onNavigate = { route: String -> navController.navigate(route) }
    )
}
