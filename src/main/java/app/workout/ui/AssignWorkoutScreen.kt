/*
 * Shows a workout template in an assignment sheet where the user can toggle its assigned flag,
 * self-assign it, or open exercise details. The view model's uiState flow drives the sheet and
 * three result dialogs, each shown by its own flag and closed through dismissDialog. User actions
 * launch suspend calls on viewModelScope, so they keep running even if this screen leaves
 * composition. The toggle is flipped locally before its request is sent, and a later favoriteError
 * flag flips it back and shows a toast.
 */
package app.workout.ui

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.dialog.ResultModalData
import app.dialog.LevelResultDialog
import app.exercise.ExerciseDetailState
import app.workout.coroutines.AssignWorkoutViewModel
import app.workout.coroutines.resetFavoriteStatus
import app.workout.ui2.ShowAssignSheet
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AssignWorkoutScreen(
    onBackClick: () -> Unit,
    workoutTemplateId: String,
    isAssigned: Boolean,
    viewModel: AssignWorkoutViewModel = koinViewModel {
        // Passes the template id to Koin as a constructor parameter, so the view model is built
        // for this template.
        parametersOf(workoutTemplateId)
    },
    onActionAssinedWorkoutSuccess: (templateId: String) -> Unit,
    onShowDetailExercise: (
        exerciseDetail: ExerciseDetailState,
        workoutTemplateId: String
    ) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Seeded from isAssigned only on first composition, because remember has no key; afterwards
    // this local flag, not the parameter, controls isEditable.
    val isFavoriteState = remember {
        mutableStateOf(isAssigned)
    }
    val regionalSettings = viewModel.appConfiguration.getRegionalConfiguration()
    val primaryColor = viewModel.appConfiguration.colors.primary()
    val backgroundColor = viewModel.appConfiguration.colors.backgroundColor()

    ShowAssignSheet(
        onBackClick = onBackClick,
        tint = primaryColor,
        backgroundColor = backgroundColor,
        isEditable = isFavoriteState.value,
        showContent = !uiState.isLoading,
        settings = regionalSettings,
        data = uiState.workoutUiData,
        onCheckedChange = {
            isFavoriteState.value = !isFavoriteState.value
            viewModel.viewModelScope.launch {
                viewModel.setAssignedWorkout(it)
            }
        },
        onShowDetailExercise = {
            onShowDetailExercise(
                it, workoutTemplateId
            )
        },
        onSelfAssignedClick = {
            viewModel.viewModelScope.launch {
                viewModel.requestAssignedWorkout()
            }
        }
    )
    // Success dialog: its button clears the dialog flags and navigates only when the state carries
    // a non-null assigned workout id.
    LevelResultDialog(
        show = uiState.showSuccessDialog,
        data = ResultModalData(
            title = stringResource(R.string.txt_congratulations),
            subtitle = stringResource(R.string.txt_workout_assigned),
            description = stringResource(R.string.txt_msg_workout_assigned),
            primaryButtonText = stringResource(R.string.btn_txt_it_is_understood),
            onPrimaryClick = {
                viewModel.dismissDialog()
                uiState.assignedWorkoutId?.let {
                    onActionAssinedWorkoutSuccess(it)
                }
            }
        ),
        screen = LevelResultScreen.SUCCESS
    )

    // Shown on showWarningDialog; the Yes button dismisses and then calls replaceAssignedWorkout,
    // while the No button only dismisses.
    LevelResultDialog(
        show = uiState.showWarningDialog,
        data = ResultModalData(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_already_have_a_workout),
            description = stringResource(R.string.txt_already_have_a_workout_msg),
            primaryButtonText = stringResource(R.string.btn_txt_yes),
            secondaryButtonText = stringResource(R.string.btn_txt_no),
            onPrimaryClick = {
                viewModel.dismissDialog()
                viewModel.viewModelScope.launch {
                    viewModel.replaceAssignedWorkout()
                }
            },
            onSecondaryClick = {
                viewModel.dismissDialog()
            }
        ),
        screen = LevelResultScreen.WARNING
    )

    // Error dialog whose single button only clears the dialog flags and starts no new request.
    LevelResultDialog(
        show = uiState.showErrorDialog,
        data = ResultModalData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            description = stringResource(R.string.msg_impossible_to_perform_the_action),
            info = stringResource(R.string.msg_remember_connection_status),
            primaryButtonText = stringResource(R.string.btn_txt_try_again),
            onPrimaryClick = {
                viewModel.dismissDialog()
            }
        ),
        screen = LevelResultScreen.ERROR
    )

    // The effect runs once per change of the flags, so recompositions before resetFavoriteStatus
    // clears them do not repeat the toast and the toggle.
    if (uiState.favoriteError || uiState.hasError) {
        // Resolved here because stringResource is composable and cannot be called inside the
        // suspend LaunchedEffect block.
        val genericErrorMessage = stringResource(R.string.txt_generic_error_message)
        LaunchedEffect(uiState.favoriteError, uiState.hasError) {
            Toast.makeText(context, genericErrorMessage, Toast.LENGTH_LONG)
                .show()
            // Only a favorite failure reverts the optimistic toggle; hasError alone just shows the
            // toast.
            if (uiState.favoriteError) isFavoriteState.value = !isFavoriteState.value
            viewModel.viewModelScope.launch {
                viewModel.resetFavoriteStatus()
            }
        }
    }
}
