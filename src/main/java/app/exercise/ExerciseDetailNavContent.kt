/*
 * Renders the training selection screen for the start destination of the session graph. Back
 * closes the activity, colours come from the view model settings, and recording moves within the
 * graph through navController.
 */
package app.exercise

import android.content.Context
import androidx.navigation.NavHostController
import app.workout.coroutines.CreateWorkoutSessionViewModel
import app.workout.ui.trainingSelectionScreen
import androidx.compose.runtime.Composable

@Composable
fun ExerciseDetailNavContent(
    closeActivity: () -> Unit,
    viewModel: CreateWorkoutSessionViewModel,
    navController: NavHostController,
    context: Context
) {
    // The search action starts the self-assigned workout list activity and then calls
    // closeActivity, so this activity closes after the other one is launched.
    trainingSelectionScreen(
        onBackPressed = closeActivity,
        primaryColor = viewModel.settings.colors.getPrimaryColor(),
        secondaryColor = viewModel.settings.colors.getSecondaryColor(),
        onClickRecordTraining = NavigateToSelectTraining(navController),
        onClickSeachTraining = StartSelfAssignedWorkoutListAction(context, closeActivity)
    )
}
