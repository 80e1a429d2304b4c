/*
 * Builds the assign-workout screen from a view model that Koin creates with the template id, and
 * routes that view model's state to a toolbar, the exercise content and three dialogs. The toolbar
 * action starts an assignment with onAssign, and the view model's state flags then decide which
 * dialog shows. Every dialog button calls onDismiss first and then continues in one of three ways:
 * it confirms the overwrite, retries, or reports the new workout id.
 */
package app.workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.LevelResultDialog
import app.dialog.ResultModalData
import app.exercise.ExerciseDetailState
import app.workout.coroutines.AssignWorkoutViewModel
import app.workout.ui2.ExerciseScreen
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AssignWorkoutScreen(
    onBackClick: () -> Unit,
    onClickNavToHistorical: (String, String) -> Unit,
    workoutTemplateId: String,
    exerciseUi: ExerciseDetailState,
    viewModel: AssignWorkoutViewModel = koinViewModel(parameters = { parametersOf(workoutTemplateId) }),
    onActionAssignedWorkoutSuccess: (String) -> Unit
) {
    // The collected state recomposes the screen on each emission, and that is what shows and hides
    // the dialogs below.
    val screenState by viewModel.uiState.collectAsState()
    val settings = viewModel.appConfiguration.getRegionalConfiguration()

    // The primary color becomes the toolbar background and the exercise content color, while the
    // secondary color is the toolbar content color.
    val appColors = viewModel.appConfiguration.colors
    val lowerColor = appColors.getPrimaryColor()
    val upperColor = appColors.getSecondaryColor()

    // The exercise content gets the loading flag as isRedeem and the scaffold padding, so it is
    // laid out inside the area the scaffold leaves after the toolbar.
    Scaffold(
        topBar = {
            ToolbarScreen(
                title = stringResource(R.string.btn_txt_assign_workout),
                backgroundColor = lowerColor,
                contentColor = upperColor,
                onActionClick = { viewModel.onAssign() },
                actionEnabled = true,
            )
        },
    ) { padding ->
        ExerciseScreen(
            onBackClick = onBackClick,
            isRedeem = screenState.isLoading,
            color = lowerColor,
            exerciseUi = exerciseUi,
            settings = settings,
            modifier = Modifier.padding(padding),
            onClickNavToHistorical = RoutineSubmitAction(onClickNavToHistorical, exerciseUi)
        )
    }

    // In the success dialog the button dismisses first and then forwards assignedWorkoutId. If
    // that id is null, the dismiss still happens but no success callback runs.
    LevelResultDialog(
        show = screenState.showSuccessDialog,
        data = ResultModalData(
            title = stringResource(R.string.txt_congratulations),
            subtitle = stringResource(R.string.txt_workout_assigned),
            description = stringResource(R.string.txt_msg_workout_assigned),
            primaryButtonText = stringResource(R.string.btn_txt_it_is_understood),
            onPrimaryClick = {
                viewModel.onDismiss()
                screenState.assignedWorkoutId
                    ?.let { onActionAssignedWorkoutSuccess.invoke(it) }
            },
            cancelable = false
        ),
        screen = LevelResultScreen.SUCCESS
    )

    // The warning dialog shows when a workout already exists. Yes dismisses and then calls
    // onConfirmAssign, while No only dismisses.
    LevelResultDialog(
        show = screenState.showWarningDialog,
        data = ResultModalData(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_already_have_a_workout),
            description = stringResource(R.string.txt_already_have_a_workout_msg),
            primaryButtonText = stringResource(R.string.btn_txt_yes),
            secondaryButtonText = stringResource(R.string.btn_txt_no),
            onPrimaryClick = {
                viewModel.onDismiss()
                viewModel.onConfirmAssign()
            },
            onSecondaryClick = { viewModel.onDismiss() },
            cancelable = false
        ),
        screen = LevelResultScreen.WARNING
    )

    // In the error dialog, try again dismisses and then repeats onAssign, which is the same call
    // as the toolbar action.
    LevelResultDialog(
        show = screenState.showErrorDialog,
        data = ResultModalData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            description = stringResource(R.string.msg_impossible_to_perform_the_action),
            info = stringResource(R.string.msg_remember_connection_status),
            primaryButtonText = stringResource(R.string.btn_txt_try_again),
            onPrimaryClick = {
                viewModel.onDismiss()
                viewModel.onAssign()
            },
            cancelable = false
        ),
        screen = LevelResultScreen.ERROR
    )
}
