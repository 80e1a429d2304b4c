/*
 * Shows the assign-workout screen for the exercise detail destination, reading the workout
 * template id and the exercise state from the back stack entry.
 */
package app.exercise

import extensions.argument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.ui.AssignWorkoutScreen
import androidx.compose.runtime.Composable

@Composable
fun ExerciseEditNavContent(
    backStackEntry: NavBackStackEntry,
    onTitleChanged: (String) -> Unit,
    navController: NavHostController,
    onClose: () -> Unit
) {
    // Arguments may be null. A missing value falls back to an empty id or a default
    // ExerciseDetailState, so the screen always gets non-null inputs. Back pops the stack and
    // closes only when nothing is left to pop.
    val arguments = backStackEntry.arguments
    AssignWorkoutScreen(
        onBackClick = BackIfNotPoppedAction(navController, onClose),
        onClickNavToHistorical = NavigateToHistoricalExerciseRouteAction(navController),
        workoutTemplateId = arguments?.argument("workoutTemplateId", String::class.java) ?: "",
        exerciseUi = arguments?.argument("exercise", ExerciseDetailState::class.java) ?: ExerciseDetailState(),
        onActionAssignedWorkoutSuccess = onTitleChanged
    )
}
