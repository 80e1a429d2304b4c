package app.exercise

import androidx.activity.Y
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
    // A missing id or title becomes an empty string. Closing pops first and calls onClose only
    // when nothing remains to pop.
    val arguments = backStackEntry.arguments
    exerciseScreen(
        idExercise = arguments?.Y("idExercise", String::class.java) ?: "",
        titleExercise = arguments?.Y("titleExercise", String::class.java) ?: "",
        onClose = DismissIfNotPoppedAction(
            navController = navController,
            onDismiss = onClose
        )
    )
}
