package app.exercise

import androidx.activity.Y
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.ui.ExerciseDetailScreen
import androidx.compose.runtime.Composable

@Composable
fun ExerciseEditNavContent(
    backStackEntry: NavBackStackEntry,
    onTitleChanged: (String) -> Unit,
    navController: NavHostController,
    onClose: () -> Unit
) {
    // Null arguments give an empty template id and a default ExerciseDetailState, so the screen
    // always gets values.
    val arguments = backStackEntry.arguments
    ExerciseDetailScreen(
        onClose = BackIfNotPoppedAction(navController, onClose),
        openHistoricalExercise = NavigateToHistoricalExerciseRouteAction(navController),
        workoutTemplateId = arguments?.Y("workoutTemplateId", String::class.java) ?: "",
        exercise = arguments?.Y("exercise", ExerciseDetailState::class.java) ?: ExerciseDetailState(),
        onTitleChanged = onTitleChanged
    )
}
