package app.workout.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.common.LoadingView
import app.dialog.ConfirmDialog
import app.dialog.LevelResultDialog
import app.dialog.ResultModalData
import app.workout.action.ActionMenu
import app.workout.action.CancelExerciseData
import app.workout.action.ListAction
import app.workout.action.MenuOption
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.action.WorkoutSelection
import app.workout.ui2.WorkoutListScreen
import app.workout.ui2.WorkoutSelectionBar
import app.workout.ui3.CreateAndEditBlockConfig
import app.workout.ui3.CreateAndEditBlockDialog
import app.workout.ui3.SuperSerieConfigDialog
import app.workout.ui3.SuperSerieConfigState
import kotlinx.coroutines.launch
import ratingdialog.DialogRatingBarConfig
import ratingdialog.RatingDialog

/**
 * This screen hosts the workout list inside a modal bottom sheet. All dialogs are composed after
 * the sheet layout so they draw above it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutScreen(
    seeWorkoutViewModel: SeeWorkoutViewModel,
    onBackPressed: (Boolean) -> Unit,
    openAddOrReplaceExercise: (WorkoutExerciseItem) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openSaveToMyWorkouts: (String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit
) {
    // Every new uiState emission recomposes the screen, which drives the loading, finished and
    // dialog flags below.
    val uiState by seeWorkoutViewModel.uiState.collectAsState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val appConfig = seeWorkoutViewModel.appConfig
    val primaryColor = appConfig.colors.primaryColor()
    val secondaryColor = appConfig.colors.secondaryColor()
    // This holds the menu the sheet currently shows. Menu callbacks read the block, exercise or
    // superserie from the captured action.
    val sheetAction = remember { mutableStateOf(ListAction()) }
    // A config built with false is the closed state, used both initially and after any confirm or
    // dismiss.
    val blockDialogState = remember { mutableStateOf(CreateAndEditBlockConfig(false)) }
    val superSerieDialogState = remember { mutableStateOf(SuperSerieConfigState()) }
    var showRatingDialog by remember { mutableStateOf(false) }
    val exerciseToCancel = remember { mutableStateOf<CancelExerciseData?>(null) }
    val showNotValidatedDialog = remember { mutableStateOf(false) }
    // A null value means nothing is selected. Cancelling an exercise and toolbar back both reset
    // it.
    var selectedItem by remember { mutableStateOf<WorkoutSelection?>(null) }
    val scope = rememberCoroutineScope()
    // This is resolved once in composable scope and passed to the selection bar as plain text.
    val superSerieLabel = stringResource(R.string.txt_superserie_label)

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // An action type not listed here, including the default ListAction(), leaves the
                // sheet empty.
                when (val action = sheetAction.value) {
                    is ListAction.WorkoutMenu -> {
                        // The three flags passed are: the list is non-empty, it holds at least one
                        // exercise or superseries, and it holds two or more items. A list with one
                        // block gives true, false, false.
                        val workoutItems = uiState.workoutItems
                        ActionMenu(
                            ListAction.workoutOptions(
                                workoutItems.isNotEmpty(),
                                workoutItems.any {
                                    it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIES
                                },
                                workoutItems.size >= 2
                            )
                        ) { option ->
                            scope.launch {
                                // Hiding is a suspend call, so the chosen option runs only after
                                // the sheet has finished closing. If the scope is cancelled first,
                                // the option never runs.
                                sheetState.hide()
                                when (option) {
                                    MenuOption.EDIT -> blockDialogState.value = CreateAndEditBlockConfig(showDialog = true)
                                    MenuOption.DELETE -> selectedItem = null
                                    else -> Unit
                                }
                            }
                        }
                    }
                    is ListAction.BlockMenu -> {
                        ActionMenu(
                            mapOf(MenuOption.EDIT to true, MenuOption.DELETE to true)
                        ) { option ->
                            scope.launch {
                                sheetState.hide()
                                when (option) {
                                    // The block id and name are stored in the dialog state so the
                                    // confirm callback can pass the id to editBlock later.
                                    MenuOption.EDIT -> blockDialogState.value = CreateAndEditBlockConfig(
                                        showDialog = true,
                                        isEdit = true,
                                        blockId = action.blockId,
                                        name = action.name
                                    )
                                    MenuOption.DELETE -> seeWorkoutViewModel.deleteBlock(action.blockId)
                                    else -> Unit
                                }
                                // The sheet goes back to an empty action, so it renders nothing
                                // until another menu is opened.
                                sheetAction.value = ListAction()
                            }
                        }
                    }
                    is ListAction.ExerciseMenu -> {
                        ActionMenu(ListAction.exerciseOptions(true)) { option ->
                            scope.launch {
                                sheetState.hide()
                                when (option) {
                                    MenuOption.EDIT -> openAddOrReplaceExercise(action.exercise)
                                    // Delete does not remove the exercise directly. It opens the
                                    // cancellation reason dialog, and cancelExercise runs only
                                    // once a reason is picked.
                                    MenuOption.DELETE -> exerciseToCancel.value = CancelExerciseData(action.exercise)
                                    else -> openShowExercise(action.exercise, null)
                                }
                            }
                        }
                    }
                    is ListAction.SuperSerieMenu -> {
                        ActionMenu(ListAction.superSerieOptions()) { option ->
                            scope.launch {
                                sheetState.hide()
                                when (option) {
                                    MenuOption.EDIT -> superSerieDialogState.value = SuperSerieConfigState(showDialog = true)
                                    // A superserie is deleted at once, with no confirmation or
                                    // reason dialog.
                                    MenuOption.DELETE -> seeWorkoutViewModel.deleteSuperSerie(action.superSerie)
                                    else -> openReorderSuperSerie(action.superSerie)
                                }
                            }
                        }
                    }
                    is ListAction.SuperSerieExerciseMenu -> {
                        ActionMenu(ListAction.exerciseOptions(true)) { option ->
                            scope.launch {
                                sheetState.hide()
                                when (option) {
                                    // Editing inside a superseries passes the parent superserie
                                    // along with the exercise, unlike the standalone exercise
                                    // menu.
                                    MenuOption.EDIT -> openAddOrReplaceExerciseInSuperSet(action.superSerie, action.exercise)
                                    MenuOption.DELETE -> exerciseToCancel.value = CancelExerciseData(action.exercise)
                                    else -> openShowExercise(action.exercise, action.superSerie)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState
    ) {
        // A true argument is reported only here, once the view model marks the workout as
        // finished. Every other exit passes false.
        if (uiState.finished) {
            onBackPressed(true)
        } else if (uiState.loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
            ) {
                LoadingView(Modifier.align(Alignment.Center), primaryColor)
            }
        } else {
            WorkoutListScreen(
                primaryColor = primaryColor,
                settings = seeWorkoutViewModel.appConfig.getRegionalSettings(),
                onBack = {
                    if (selectedItem != null) {
                        selectedItem = null
                    } else {
                        onBackPressed(false)
                    }
                },
                title = stringResource(R.string.txt_workout),
                canEdit = uiState.canEdit,
                workoutItems = uiState.workoutItems,
                onOpenMenu = { action ->
                    scope.launch {
                        // The action is set before showing so the sheet opens with the matching
                        // menu rather than the previous one.
                        sheetAction.value = action
                        sheetState.show()
                    }
                },
                selectedItem = selectedItem,
                onSelectItem = { selectedItem = it },
                bottomBar = {
                    WorkoutSelectionBar(
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        selectedItem = selectedItem,
                        superSerieLabel = superSerieLabel,
                        onOpenMenu = { action ->
                            scope.launch {
                                sheetAction.value = action
                                sheetState.show()
                            }
                        },
                        onCancelExercise = { exerciseToCancel.value = it },
                        onFinish = {
                            if (seeWorkoutViewModel.hasExercisesNotValidated()) {
                                // From this warning, validating all exercises or finishing without
                                // validating both lead to the rating dialog. Continuing the
                                // session or closing it only dismisses the warning.
                                showNotValidatedDialog.value = true
                            } else {
                                // Sending a rating of 0 finishes the workout with a null rating,
                                // the same as skipping, while a rating of 4 is sent as 4. Backing
                                // out of the rating dialog closes it without finishing.
                                showRatingDialog = true
                            }
                        }
                    )
                },
                openShowExercise = openShowExercise,
                workoutInfo = uiState.workoutInfo,
                onEditItem = { item ->
                    if (item.type == WorkoutItemType.SUPERSERIES) {
                        // A superseries item opens the superserie dialog. Any other item type
                        // opens the block dialog in edit mode.
                        superSerieDialogState.value = SuperSerieConfigState(showDialog = true)
                    } else {
                        blockDialogState.value = CreateAndEditBlockConfig(showDialog = true, isEdit = true)
                    }
                },
                onValidateExercise = { seeWorkoutViewModel.validateExercise(it) }
            )
        }
    }

    /**
     * Create or edit block dialog
     */
    CreateAndEditBlockDialog(
        blockDialogState.value.showDialog,
        blockDialogState.value.isEdit,
        blockDialogState.value.name,
        primaryColor,
        secondaryColor,
        { blockDialogState.value = CreateAndEditBlockConfig(false) },
        { nameNewBlock ->
            if (blockDialogState.value.isEdit) {
                // The id used is the one stored when the dialog was opened, not one taken from the
                // current selection.
                seeWorkoutViewModel.editBlock(nameNewBlock, blockDialogState.value.blockId)
            } else {
                seeWorkoutViewModel.createBlock(nameNewBlock)
            }
            // Resetting to a closed config also clears the edit flag, id and name, so the next
            // opening starts as a create.
            blockDialogState.value = CreateAndEditBlockConfig(false)
        }
    )

    /**
     * Superserie configuration dialog
     */
    SuperSerieConfigDialog(
        superSerieDialogState.value.showDialog,
        { superSerieDialogState.value = SuperSerieConfigState() },
        superSerieDialogState.value.name ?: "",
        superSerieDialogState.value.rounds,
        superSerieDialogState.value.restTime,
        primaryColor,
        secondaryColor,
        { config ->
            seeWorkoutViewModel.updateSuperSerie(config, superSerieDialogState.value.superSerieId)
            // The default state both closes the dialog and drops the superserie id and values used
            // for this edit.
            superSerieDialogState.value = SuperSerieConfigState()
        }
    )

    /**
     * Current session dialog
     */
    ConfirmDialog(
        show = uiState.showCurrentSessionDialog,
        title = stringResource(R.string.txt_information_label),
        message = stringResource(R.string.txt_current_session_workout_question),
        confirmText = stringResource(R.string.btn_txt_confirm),
        cancelText = stringResource(R.string.btn_txt_cancel),
        buttonColor = primaryColor,
        onCancel = { seeWorkoutViewModel.hideCurrentSessionDialog() },
        onConfirm = { seeWorkoutViewModel.discardCurrentSession() }
    )

    /**
     * Error dialog
     */
    LevelResultDialog(
        uiState.showError,
        ResultModalData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            descriptionText = stringResource(R.string.msg_impossible_to_perform_the_action),
            additionalMsg = stringResource(R.string.msg_remember_connection_status),
            textButton1 = stringResource(R.string.btn_txt_try_again),
            onClickButton1 = { seeWorkoutViewModel.loadWorkout() }
        ),
        LevelResultScreen.ERROR
    )

    /**
     * Exercises not validated dialog
     */
    LevelResultDialog(
        showNotValidatedDialog.value,
        ResultModalData(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_exercises_not_validated),
            descriptionText = stringResource(R.string.txt_want_to_validate_them),
            textButton1 = stringResource(R.string.txt_answer_validate_all_exercise),
            textButton2 = stringResource(R.string.txt_answer_finish_without_validating),
            textButton3 = stringResource(R.string.txt_answer_continue_session),
            onClickButton1 = {
                seeWorkoutViewModel.validateAllExercises()
                showNotValidatedDialog.value = false
                showRatingDialog = true
            },
            onClickButton2 = {
                showNotValidatedDialog.value = false
                showRatingDialog = true
            },
            onClickButton3 = { showNotValidatedDialog.value = false },
            showCloseButton = true,
            onClickBack = { showNotValidatedDialog.value = false }
        ),
        LevelResultScreen.WARNING
    )

    /**
     * Rating Dialog
     */
    RatingDialog(
        showRatingDialog,
        DialogRatingBarConfig(
            title = stringResource(R.string.txt_almost_done),
            subtitle = stringResource(R.string.txt_tell_us_to_help),
            descriptionText = stringResource(R.string.txt_question_training_finished),
            onSendRating = { rating ->
                showRatingDialog = false
                seeWorkoutViewModel.finishWorkout(if (rating > 0) rating else null)
            },
            onSkip = {
                showRatingDialog = false
                seeWorkoutViewModel.finishWorkout(null)
            },
            onClickBack = { showRatingDialog = false }
        ),
        primaryColor,
        secondaryColor
    )

    /**
     * Exercise cancellation reason dialog
     */
    LevelResultDialog(
        exerciseToCancel.value != null,
        ResultModalData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_tell_us_to_help),
            descriptionText = stringResource(R.string.txt_cancel_exercise_reason),
            textButton1 = stringResource(R.string.txt_its_very_difficult),
            textButton2 = stringResource(R.string.txt_understand_exercise),
            textButton3 = stringResource(R.string.txt_not_suitable_for_me),
            onClickButton1 = {
                exerciseToCancel.value?.let {
                    // Every exit from the reason dialog, including back, clears both the pending
                    // exercise and the current selection.
                    seeWorkoutViewModel.cancelExercise(it, CancellationReasonExercise.TOO_DIFFICULT)
                }
                exerciseToCancel.value = null
                selectedItem = null
            },
            onClickButton2 = {
                exerciseToCancel.value?.let {
                    seeWorkoutViewModel.cancelExercise(it, CancellationReasonExercise.DONT_UNDERSTAND)
                }
                exerciseToCancel.value = null
                selectedItem = null
            },
            onClickButton3 = {
                exerciseToCancel.value?.let {
                    seeWorkoutViewModel.cancelExercise(it, CancellationReasonExercise.NOT_SUITABLE_FOR_ME)
                }
                exerciseToCancel.value = null
                selectedItem = null
            },
            showCloseButton = true,
            onClickBack = {
                exerciseToCancel.value = null
                selectedItem = null
            }
        ),
        LevelResultScreen.ERROR
    )

    // System back always leaves with false, whatever is selected or open.
    BackHandler {
        onBackPressed(false)
    }
}
