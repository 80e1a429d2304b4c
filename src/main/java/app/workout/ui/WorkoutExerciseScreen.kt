/*
 * Composes the workout-exercise screen from three parts: a modal bottom sheet layout around the
 * exercise detail and its series list, a serie edit form, and a cancel-reason dialog. All three
 * read the view model's uiState, collected once. They also share remembered states:
 * sheetContentType and bottomSheetState drive the options sheet, formState drives the edit form,
 * and cancelDialogVisible drives the dialog. The detail's options callback sets the sheet type and
 * then shows the sheet, and SheetContent hides it before writing formState or cancelDialogVisible
 * or calling the view model. Saving the form and picking a cancel reason both go through the view
 * model; picking a reason then navigates back with its current exercise.
 */
package app.workout.ui

import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.workout.ui2.WorkoutExerciseDetail
import com.proyecto.easyfitmx.R
import app.workout.action.SheetContentType
import app.workout.coroutines.CreateWorkoutViewModel
import app.dialog.ResultModalData
import app.dialog.showLevelResult
import ki.TimeControlNavArgs
import app.workout.ui3.BraroViaState
import app.workout.ui3.EditWorkoutScreen
import app.workout.ui3.WorkoutSetEditor

import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel as getViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model is resolved through Koin with exerciseUi as its parameter, so callers
 * normally pass only the item and the navigation callbacks.
 */
@ExperimentalMaterialApi
@Composable
fun WorkoutExerciseContent(
    exerciseUi: WorkoutExerciseItem,
    onClickBack: (WorkoutExerciseItem) -> Unit,
    viewModel: CreateWorkoutViewModel = getViewModel(parameters = { parametersOf(exerciseUi) }),
    isSeriesMode: Boolean = false,
    onClickNavToHistorical: (String, String) -> Unit,
    onClickNavToTimeControl: (TimeControlNavArgs) -> Unit,
) {
    // Collected as State so each emission recomposes this function; the same State object goes to
    // SheetContent and WorkoutExerciseSeries, so they also read the latest value.
    val uiState = viewModel.uiState.collectAsState()
    val configuration = viewModel.configuration
    val regionalConfiguration = configuration.getRegionalConfiguration()
    // True only for items of type EXERCISE_IN_SUPERSERIE; besides the detail and series views,
    // this flag also sets isVolumeVisible on the edit form.
    val isSuperSerie = exerciseUi.type == WorkoutItemType.EXERCISE_IN_SUPERSERIE
    val colors = configuration.colors
    val primaryColor = colors.primaryColor()
    val secondaryColor = colors.secondaryColor()
    // Each of these is remembered so it keeps its value across recompositions; a plain
    // mutableStateOf here would be recreated and reset on every uiState emission.
    val cancelDialogVisible = remember { mutableStateOf(false) }
    val formState = remember { mutableStateOf(BraroViaState()) }
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Holds the default SheetContentType until onClickOptions stores the type chosen by the detail
    // view.
    val sheetContentType = remember { mutableStateOf(SheetContentType()) }
    val scope = rememberCoroutineScope()

    // The sheet content builds SheetContent with the shared states passed by reference, so the
    // writes it makes on menu clicks land in the states owned here.
    ModalBottomSheetLayout(
        sheetContent = {
            SheetContent(
                isSeriesMode,
                sheetContentType,
                scope,
                bottomSheetState,
                formState,
                onClickNavToTimeControl,
                exerciseUi,
                cancelDialogVisible,
                uiState,
                viewModel
            ).invoke(this)
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = bottomSheetState,
    ) {
        // Until the view model has an exercise, the item passed in is shown. The back button does
        // nothing while the view model's exercise is null, because let skips the callback.
        // onClickOptions must set the type before launching show(), so the sheet opens with the
        // right menu.
        WorkoutExerciseDetail(
            isLoading = uiState.value.isLoading,
            backgroundColor = primaryColor,
            regionalConfiguration = regionalConfiguration,
            exercise = uiState.value.exercise ?: exerciseUi,
            isSuperSerie = isSuperSerie,
            onClickStart = { viewModel.startExercise() },
            onClickFinish = { viewModel.confirmSerie() },
            onClickBack = { viewModel.uiState.value.exercise?.let(onClickBack) },
            onClickHistorical = { onClickNavToHistorical(exerciseUi.id.toString(), exerciseUi.name.orEmpty()) },
            onClickBraroVia = remember(formState) { { state: BraroViaState -> formState.value = state } },
            isStarted = uiState.value.isStarted,
            onClickOptions = { type: SheetContentType ->
                sheetContentType.value = type
                scope.launch { bottomSheetState.show() }
            },
        ) {
            // The series list gets exerciseUi rather than the view model's exercise. It also
            // receives the same scope, sheet state and bottom sheet state as the detail.
            WorkoutExerciseSeries(
                isSeriesMode = isSeriesMode,
                isSuperSerie = isSuperSerie,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                exercise = exerciseUi,
                scope = scope,
                uiState = uiState,
                sheetContentType = sheetContentType,
                bottomSheetState = bottomSheetState,
                viewModel = viewModel,
                onClickBack = onClickBack
            )
        }
    }

    // The form is reset to a fresh BraroViaState before the update is sent. This is the same
    // reset the form's own onClick uses.
    val exerciseSerieUpdate = { updateSerie: WorkoutSetEditor ->
        formState.value = BraroViaState()
        viewModel.updateSerie(updateSerie)
    }

    // Drawn outside the sheet layout and driven only by formState. A null exercise id is sent as
    // an empty string.
    EditWorkoutScreen(
        isMetric = formState.value.isVisible,
        idWorkoutExercise = formState.value.idWorkoutExercise ?: "",
        serieNumber = formState.value.serieNumber,
        title = formState.value.volume,
        subtitle = formState.value.intensity,
        hint = formState.value.effort,
        volumeType = formState.value.volumeType,
        intensityType = formState.value.intensityType,
        effortType = formState.value.effortType,
        isVolumeVisible = isSuperSerie,
        startTime = primaryColor.toLong(),
        endTime = secondaryColor.toLong(),
        settings = regionalConfiguration,
        onBackClick = remember(formState) { { formState.value = BraroViaState() } },
        onSaveClick = exerciseSerieUpdate
    )

    // Shown while cancelDialogVisible is true. Each of the three buttons cancels the exercise with
    // a different reason. The dialog is hidden, and the screen left with the view model's current
    // exercise, only inside updateExerciseState's completion lambda. The close button only hides
    // the dialog and leaves the exercise state unchanged.
    showLevelResult(
        isShow = cancelDialogVisible.value,
        resultModalData = ResultModalData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_tell_us_to_help),
            description = stringResource(R.string.txt_cancel_exercise_reason),
            primaryButtonText = stringResource(R.string.txt_its_very_difficult),
            secondaryButtonText = stringResource(R.string.txt_understand_exercise),
            tertiaryButtonText = stringResource(R.string.txt_not_suitable_for_me),
            onPrimaryClick = {
                viewModel.updateExerciseState(
                    StateExercise.CANCELED,
                    CancellationReasonExercise.TOO_DIFFICULT
                ) {
                    // The dialog is hidden before navigating back. Nothing is passed to
                    // onClickBack if the view model holds no exercise at that moment.
                    cancelDialogVisible.value = false
                    viewModel.uiState.value.exercise?.let(onClickBack)
                }
            },
            onSecondaryClick = {
                viewModel.updateExerciseState(
                    StateExercise.CANCELED,
                    CancellationReasonExercise.DONT_UNDERSTAND
                ) {
                    cancelDialogVisible.value = false
                    viewModel.uiState.value.exercise?.let(onClickBack)
                }
            },
            onTertiaryClick = {
                viewModel.updateExerciseState(
                    StateExercise.CANCELED,
                    CancellationReasonExercise.NOT_SUITABLE_FOR_ME
                ) {
                    cancelDialogVisible.value = false
                    viewModel.uiState.value.exercise?.let(onClickBack)
                }
            },
            showCloseButton = true,
            onClose = remember(cancelDialogVisible) { { cancelDialogVisible.value = false } },
        ),
        resultType = LevelResultScreen.ERROR
    )
}
