package app.exercise

import androidx.activity.Y
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.ui.AssignWorkoutScreen
import androidx.compose.runtime.Composable

@Composable
fun WorkoutTemplateNavContent(
    backStackEntry: NavBackStackEntry,
    onTitleChanged: (String) -> Unit,
    navController: NavHostController,
    onClose: () -> Unit
) {
    // Back pops this graph first. onClose runs only when popBackStack had nothing to pop.
    val closeIfNotPopped = CloseIfNotPoppedAction(navController, onClose)
    val arguments = backStackEntry.arguments
    // Missing arguments fall back to an empty template id and not favorite, so the screen never
    // gets null.
    AssignWorkoutScreen(
        onClose = closeIfNotPopped,
        workoutTemplateId = arguments?.Y("workoutTemplateId", String::class.java) ?: "",
        workoutIsFavorite = arguments?.Y("workoutIsFavorite", Boolean::class.java) ?: false,
        onTitleChanged = onTitleChanged,
        openDetailExercise = NavigateToExerciseEditAction(navController)
    )
}
