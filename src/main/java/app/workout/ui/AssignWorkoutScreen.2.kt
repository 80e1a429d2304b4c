package app.workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Screen for assigning a workout template. The view model is obtained from Koin with
 * workoutTemplateId as its parameter.
 */
@Composable
fun AssignWorkoutScreen(
    onBackClick: () -> Unit,
    onClickNavToHistorical: (String, String) -> Unit,
    workoutTemplateId: String,
    exerciseUi: ExerciseDetailState,
    viewModel: AssignWorkoutViewModel = koinViewModel(parameters = { parametersOf(workoutTemplateId) }),
    onActionAssignedWorkoutSuccess: (String) -> Unit
) {
    // The dialogs below read their show flags and assignedId from this collected state.
    val screenState by viewModel.state.collectAsState()
    val settings = viewModel.settingsRepository.regionalSettings()

    val appColors = viewModel.settingsRepository.appColors
    val lowerColor = appColors.lowerColor()
    val upperColor = appColors.upperColor()

    // The toolbar action is enabled whatever isLoading is. It calls the same onAssign as the error
    // dialog's retry button.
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
        WorkoutExerciseScreen(
            onBackClick = onBackClick,
            isLoading = screenState.isLoading,
            lowerColor = lowerColor,
            exerciseUi = exerciseUi,
            settings = settings,
            modifier = Modifier.padding(padding),
            onClickNavToHistorical = {
                onClickNavToHistorical.invoke(
                    exerciseUi.id,
                    exerciseUi.name
                )
            }
        )
    }

    // Every dialog calls onDismiss before its follow-up action. Here the success callback only
    // runs when assignedId is non-null; otherwise the button just dismisses.
    LevelResultDialog(
        show = screenState.showAssignedSuccess,
        result = ResultModalData(
            title = stringResource(R.string.txt_congratulations),
            subtitle = stringResource(R.string.txt_workout_assigned),
            message = stringResource(R.string.txt_msg_workout_assigned),
            button = stringResource(R.string.btn_txt_it_is_understood),
            onButtonClick = {
                viewModel.onDismiss()
                screenState.assignedId
                    ?.let { onActionAssignedWorkoutSuccess.invoke(it) }
            },
            dismissable = false
        ),
        screen = LevelResultScreen.SUCCESS
    )

    // Shown when a workout is already assigned. "Yes" dismisses and then calls onConfirmAssign,
    // while "no" only dismisses. Like the other dialogs, it cannot be dismissed by tapping
    // outside.
    LevelResultDialog(
        show = screenState.showAlreadyHaveWorkout,
        result = ResultModalData(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_already_have_a_workout),
            message = stringResource(R.string.txt_already_have_a_workout_msg),
            button = stringResource(R.string.btn_txt_yes),
            secondaryButton = stringResource(R.string.btn_txt_no),
            onButtonClick = {
                viewModel.onDismiss()
                viewModel.onConfirmAssign()
            },
            onSecondaryClick = { viewModel.onDismiss() },
            dismissable = false
        ),
        screen = LevelResultScreen.WARNING
    )

    // The retry button dismisses and then calls onAssign again.
    LevelResultDialog(
        show = screenState.showError,
        result = ResultModalData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            message = stringResource(R.string.msg_impossible_to_perform_the_action),
            extra = stringResource(R.string.msg_remember_connection_status),
            button = stringResource(R.string.btn_txt_try_again),
            onButtonClick = {
                viewModel.onDismiss()
                viewModel.onAssign()
            },
            dismissable = false
        ),
        screen = LevelResultScreen.ERROR
    )
}
