/*
 * Shows the assign-workout screen for a workout template destination, reading the template id and
 * its assigned flag from the entry arguments. Back pops the stack or closes, and choosing an
 * exercise navigates to its detail route.
 */
package app.exercise

import extensions.argument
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
    // Closes through onClose only when the back stack has nothing left to pop.
    val closeIfNotPopped = CloseIfNotPoppedAction(navController, onClose)
    val arguments = backStackEntry.arguments
    // The workoutIsFavorite argument is passed as isAssigned. Missing arguments give an empty
    // template id and false.
    AssignWorkoutScreen(
        onBackClick = closeIfNotPopped,
        workoutTemplateId = arguments?.argument("workoutTemplateId", String::class.java) ?: "",
        isAssigned = arguments?.argument("workoutIsFavorite", Boolean::class.java) ?: false,
        onActionAssinedWorkoutSuccess = onTitleChanged,
        onShowDetailExercise = NavigateToExerciseEditAction(navController)
    )
}
