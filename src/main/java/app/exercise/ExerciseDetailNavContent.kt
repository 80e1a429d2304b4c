package app.exercise

import android.content.Context
import androidx.navigation.NavHostController
import app.workout.coroutines.CreateWorkoutViewModel2
import app.workout.ui.trainingSelectionScreen
import androidx.compose.runtime.Composable

/**
 * Start screen of ExerciseNavGraph. closeActivity serves both as the close action and as the step
 * after the self-assigned list opens.
 */
@Composable
fun ExerciseDetailNavContent(
    closeActivity: () -> Unit,
    viewModel: CreateWorkoutViewModel2,
    navController: NavHostController,
    context: Context
) {
    trainingSelectionScreen(
        onClose = closeActivity,
        niceExercise = viewModel.config.options.niceExercise(),
        defaultCoachMode = viewModel.config.options.defaultCoachMode(),
        navigateToShowTrainings = NavigateToSelectTraining(navController),
        startSelfAssignedWorkoutList = StartSelfAssignedWorkoutListAction(context, closeActivity)
    )
}
