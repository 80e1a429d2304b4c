/*
 * Renders the workout-detail screen from SeeWorkoutViewModel's UI state and routes the user's
 * choices either to a view-model call or to one of the navigation callbacks. A modal bottom sheet
 * shows a context menu chosen by sheetAction, which the list sets before opening the sheet. Each
 * menu choice hides the sheet first, then opens a dialog, deletes through the view model, or
 * navigates. Remembered local states drive the block, superserie, cancellation-reason,
 * not-validated and rating dialogs, and several of these MutableState objects are also handed to
 * the bottom bar's content. The not-validated warning leads to the rating dialog, whose buttons
 * call finishWorkout; the error dialog retries with loadWorkout, and the current-session prompt
 * either discards or hides the session.
 */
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
import androidx.compose.runtime.LaunchedEffect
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
import app.components.LoadingIndicator
import app.dialog.ConfirmDialog
import app.dialog.LevelResultDialog
import app.dialog.ResultModalData
import app.workout.action.ActionMenu
import app.workout.action.ListAction
import app.workout.action.WorkoutItemMenu
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.action.WorkoutSelection
import app.workout.ui2.WorkoutListScreen
import app.workout.ui3.CreateAndEditBlockConfig
import app.workout.ui3.DialogState
import app.workout.ui3.showBlockNameDialog
import app.workout.ui3.SuperSerieDialog
import app.workout.coroutines.WorkoutUiState
import kotlinx.coroutines.launch
import ratingdialog.DialogRatingBarConfig
import ratingdialog.RatingDialog

/**
 * The callbacks hand navigation to the caller. onBackPressed gets true only from the
 * validated-workout branch and false from every other exit. The remaining callbacks receive the
 * tapped exercise, superserie or workout data so the caller can open the matching screen.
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
    // The State holder is kept as well as the delegated value because WorkoutActionBarContent
    // receives the holder itself and reads the current state from it.
    val uiStateHolder = seeWorkoutViewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    // The sheet starts hidden and is opened only from the list's onClickElementToSheetMenu
    // callback.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val appConfig = seeWorkoutViewModel.settingsRepository
    val primaryColor = appConfig.colors.getPrimaryColor()
    val secondaryColor = appConfig.colors.getSecondaryColor()
    // Holds which context menu the sheet renders. The branches below are chosen by its type, and
    // the final else branch renders nothing.
    val sheetAction = remember { mutableStateOf<WorkoutItemMenu?>(WorkoutItemMenu()) }
    // showDialog false keeps the block dialog closed. The same config carries isEdition,
    // orderToEdit and nameToEdit when an existing block is edited.
    val blockDialogState = remember { mutableStateOf(CreateAndEditBlockConfig(false)) }
    // A default DialogState keeps the superserie dialog closed. Both the menu and the list's edit
    // callback fill it with the superserie's current values.
    val superSerieDialogState = remember { mutableStateOf(DialogState()) }
    val ratingDialogState = remember { mutableStateOf(false) }
    // This delegated var writes to the same MutableState that is passed to the bottom bar as
    // showConfirmDialogState, so either side can open the rating dialog.
    var showRatingDialog by ratingDialogState
    // A non-null selection both opens the cancellation-reason dialog and names the exercise that
    // the chosen reason applies to.
    val exerciseToCancel = remember { mutableStateOf<WorkoutSelection?>(null) }
    // Shared with the bottom bar as showCancelDialogState. Its dialog below can clear it or lead
    // on to the rating dialog.
    val showNotValidatedDialog = remember { mutableStateOf(false) }
    // The pending list selection. It is passed to the list as uiState, toggled through
    // WorkoutItemToggle, and given to the bottom bar.
    val pendingAction = remember { mutableStateOf<WorkoutUiState?>(null) }
    // selectedItem is a delegate over pendingAction, so assigning null here also clears the
    // selection seen by the list and the bottom bar.
    var selectedItem by pendingAction
    val scope = rememberCoroutineScope()
    // The string is resolved once in composition because stringResource can only be called from
    // composable code, not from the bottom bar's callbacks.
    val superSerieLabel = stringResource(R.string.txt_superserie_label)

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The value is captured as action so each branch can use the smart-cast fields,
                // such as block, exercise or superSerie, inside its coroutine.
                when (val action = sheetAction.value) {
                    // The list-level menu gets three flags computed from the current items. For
                    // example, one block plus one exercise gives true, true, true, and an empty
                    // list gives false, false, false.
                    WorkoutItemMenu.EmptyItem -> {
                        val workoutItems = uiState.workoutItems
                        ActionMenu(
                            WorkoutItemMenu.blockOptions(
                                workoutItems.isNotEmpty(),
                                workoutItems.any {
                                    // True as soon as any item is an exercise or a superserie; a
                                    // list of only blocks makes this flag false.
                                    it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIES
                                },
                                workoutItems.size >= 2
                            )
                        ) { option ->
                            scope.launch {
                                // hide() suspends until the sheet has closed, so the chosen action
                                // runs only after the sheet is out of the way.
                                sheetState.hide()
                                when (option) {
                                    ListAction.CREATE_BLOCK -> blockDialogState.value = CreateAndEditBlockConfig(showDialog = true)
                                    ListAction.DELETE -> selectedItem = null
                                    // workoutData() is read when the option is picked, so the
                                    // reorder screen gets the data as it is at that moment.
                                    ListAction.REORDER -> openReorderWorkout(seeWorkoutViewModel.workoutData())
                                    else -> Unit
                                }
                            }
                        }
                    }
                    is WorkoutItemMenu.BlockItem -> {
                        ActionMenu(
                            mapOf(ListAction.EDIT to true, ListAction.DELETE to true)
                        ) { option ->
                            scope.launch {
                                sheetState.hide()
                                when (option) {
                                    // Opens the shared block dialog in edit mode with this block's
                                    // order and name. Its confirm handler below then calls
                                    // editBlock instead of createBlock.
                                    ListAction.EDIT -> blockDialogState.value = CreateAndEditBlockConfig(
                                        showDialog = true,
                                        isEdition = true,
                                        orderToEdit = action.block.order,
                                        nameToEdit = action.block.name
                                    )
                                    // Deletion is addressed by the block's order, not by a
                                    // reference to the item.
                                    ListAction.DELETE -> seeWorkoutViewModel.deleteBlock(action.block.order)
                                    else -> Unit
                                }
                                // Resets the menu to a fresh WorkoutItemMenu after either block
                                // action, so the sheet stops showing this block's options.
                                sheetAction.value = WorkoutItemMenu()
                            }
                        }
                    }
                    is WorkoutItemMenu.ExerciseItem -> {
                        // Options other than REPLACE and DELETE fall through to the exercise
                        // detail screen, with no superserie because this exercise stands alone.
                        ActionMenu(WorkoutItemMenu.singleExerciseOptions(true)) { option ->
                            scope.launch {
                                sheetState.hide()
                                when (option) {
                                    ListAction.REPLACE -> openAddOrReplaceExercise(action.exercise)
                                    // Deletion is not immediate. It stores the exercise's
                                    // position, which opens the reason dialog, and the view model
                                    // is called only once a reason is picked.
                                    ListAction.DELETE -> exerciseToCancel.value = WorkoutSelection.Position(action.exercise.order)
                                    else -> openShowExercise(action.exercise, null)
                                }
                            }
                        }
                    }
                    is WorkoutItemMenu.SuperSerieItem -> {
                        ActionMenu(WorkoutItemMenu.multipleExerciseOptions()) { option ->
                            scope.launch {
                                sheetState.hide()
                                when (option) {
                                    // Opens the superserie dialog with this superserie's order,
                                    // name, series count and rest time as its starting values.
                                    ListAction.EDIT -> superSerieDialogState.value = DialogState(
                                        true, action.superSerie.order, action.superSerie.name,
                                        action.superSerie.numberOfSeries, action.superSerie.restTime
                                    )
                                    // Options other than EDIT and DELETE open the reorder screen
                                    // for the exercises inside this superserie.
                                    ListAction.DELETE -> seeWorkoutViewModel.deleteSuperSerie(action.superSerie.order)
                                    else -> openReorderSuperSerie(action.superSerie)
                                }
                            }
                        }
                    }
                    is WorkoutItemMenu.ExerciseInSuperSerie -> {
                        // Same options as a standalone exercise, but every callback also carries
                        // the parent superserie.
                        ActionMenu(WorkoutItemMenu.singleExerciseOptions(true)) { option ->
                            scope.launch {
                                sheetState.hide()
                                when (option) {
                                    ListAction.REPLACE -> openAddOrReplaceExerciseInSuperSet(action.superSerie, action.exercise)
                                    // An exercise inside a superserie is selected by the exercise
                                    // together with its superserie rather than by a position, and
                                    // this selection also opens the reason dialog.
                                    ListAction.DELETE -> exerciseToCancel.value = WorkoutSelection.ExerciseSelection(action.exercise, action.superSerie)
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
        // Once the workout is validated, nothing else is drawn and the screen exits with true.
        if (uiState.isWorkoutValidate) {
            // LaunchedEffect(Unit) runs onBackPressed(true) once while this branch stays composed,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                onBackPressed(true)
            }
        } else if (uiState.loading) {
            // A full-screen white box with a centred indicator in the primary colour replaces the
            // list while data is loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
            ) {
                LoadingIndicator(Modifier.align(Alignment.Center), Color(primaryColor))
            }
        } else {
            // The list receives the items, the pending selection and the callbacks that feed the
            // sheet, the dialogs and the bottom bar defined in this function.
            WorkoutListScreen(
                toolbarColor = primaryColor,
                settings = seeWorkoutViewModel.settingsRepository.getRegionalConfiguration(),
                onBackPressed = {
                    if (selectedItem != null) {
                        // With a selection pending, back only clears the selection and stays on
                        // the screen. Without one, it leaves with false.
                        selectedItem = null
                    } else {
                        onBackPressed(false)
                    }
                },
                toolbarText = stringResource(R.string.txt_workout),
                workoutItems = uiState.workoutItems,
                onClickElementToSheetMenu = { action ->
                    scope.launch {
                        // The menu type is set before show() so the sheet already renders the
                        // tapped item's options when it appears.
                        sheetAction.value = action
                        sheetState.show()
                    }
                },
                uiState = selectedItem,
                onClickSelectItem = WorkoutItemToggle(pendingAction),
                contentBottomBar = {
                    WorkoutActionBarContent(
                        containerColor = Color(primaryColor),
                        contentColor = Color(secondaryColor),
                        pendingActionState = pendingAction,
                        uiState = uiStateHolder,
                        actionCoroutineScope = scope,
                        actionDialogState = sheetAction,
                        actionSheetState = sheetState,
                        actionViewModel = seeWorkoutViewModel,
                        showConfirmDialogState = ratingDialogState,
                        showCancelDialogState = showNotValidatedDialog,
                        superSeriesName = superSerieLabel,
                        selectedSeriesState = exerciseToCancel
                    )
                },
                openShowExercise = openShowExercise,
                basicData = uiState.basicDataWorkout,
                isLoadingFlag = uiState.isFavorite,
                onFlagChanged = FavoriteToggleLambda(seeWorkoutViewModel),
                onClickEditWorkoutItem = { item ->
                    if (item is WorkoutSuperSerieItem) {
                        // A superserie item opens the superserie dialog, and any other editable
                        // item is treated as a block and opens the block dialog in edit mode.
                        superSerieDialogState.value = DialogState(true, item.order, item.name, item.numberOfSeries, item.restTime)
                    } else {
                        blockDialogState.value = CreateAndEditBlockConfig(
                            showDialog = true, isEdition = true, orderToEdit = item.order, nameToEdit = item.name
                        )
                    }
                }
            )
        }
    }

    /**
     * Create or edit block dialog
     */
    showBlockNameDialog(
        blockDialogState.value.showDialog,
        blockDialogState.value.isEdition,
        blockDialogState.value.nameToEdit,
        primaryColor,
        secondaryColor,
        { blockDialogState.value = CreateAndEditBlockConfig(false) },
        { nameNewBlock ->
            if (blockDialogState.value.isEdition) {
                // In edit mode the order saved when the dialog was opened picks the block to
                // rename. In create mode only the new name is sent.
                seeWorkoutViewModel.editBlock(nameNewBlock, blockDialogState.value.orderToEdit)
            } else {
                seeWorkoutViewModel.createBlock(nameNewBlock)
            }
            // Closing by resetting the whole config also clears isEdition, orderToEdit and
            // nameToEdit, so the next opening starts fresh.
            blockDialogState.value = CreateAndEditBlockConfig(false)
        }
    )

    /**
     * Superserie configuration dialog
     */
    SuperSerieDialog(
        superSerieDialogState.value.showDialog,
        { superSerieDialogState.value = DialogState() },
        superSerieDialogState.value.name ?: "",
        superSerieDialogState.value.rounds,
        superSerieDialogState.value.restTime,
        primaryColor,
        secondaryColor,
        { config ->
            seeWorkoutViewModel.updateSuperSerie(config, superSerieDialogState.value.order)
            // The order is read from the state inside updateSuperSerie's arguments before this
            // reset, which is why the reset must come after the call.
            superSerieDialogState.value = DialogState()
        }
    )

    /**
     * Current session dialog
     */
    ConfirmDialog(
        show = uiState.currentSessionActive,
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
        uiState.responseError,
        ResultModalData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            description = stringResource(R.string.msg_impossible_to_perform_the_action),
            info = stringResource(R.string.msg_remember_connection_status),
            primaryButtonText = stringResource(R.string.btn_txt_try_again),
            onPrimaryClick = { seeWorkoutViewModel.loadWorkout() }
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
            description = stringResource(R.string.txt_want_to_validate_them),
            primaryButtonText = stringResource(R.string.txt_answer_validate_all_exercise),
            secondaryButtonText = stringResource(R.string.txt_answer_finish_without_validating),
            tertiaryButtonText = stringResource(R.string.txt_answer_continue_session),
            onPrimaryClick = {
                seeWorkoutViewModel.validateAllExercises()
                showNotValidatedDialog.value = false
                showRatingDialog = true
            },
            onSecondaryClick = {
                showNotValidatedDialog.value = false
                showRatingDialog = true
            },
            onTertiaryClick = { showNotValidatedDialog.value = false },
            showCloseButton = true,
            onClose = { showNotValidatedDialog.value = false }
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
            onClickButton1 = { rating ->
                showRatingDialog = false
                seeWorkoutViewModel.finishWorkout(if (rating > 0) rating else null)
            },
            onClickButton2 = {
                showRatingDialog = false
                seeWorkoutViewModel.finishWorkout(null)
            },
            onClickClose = { showRatingDialog = false }
        ),
        Color(primaryColor),
        Color(secondaryColor)
    )

    /**
     * Exercise cancellation reason dialog
     */
    LevelResultDialog(
        exerciseToCancel.value != null,
        ResultModalData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_tell_us_to_help),
            description = stringResource(R.string.txt_cancel_exercise_reason),
            primaryButtonText = stringResource(R.string.txt_its_very_difficult),
            secondaryButtonText = stringResource(R.string.txt_understand_exercise),
            tertiaryButtonText = stringResource(R.string.txt_not_suitable_for_me),
            onPrimaryClick = {
                exerciseToCancel.value?.let {
                    // The let skips the call if the selection is already null. In every case the
                    // selection and the pending list selection are cleared, which closes the
                    // dialog.
                    seeWorkoutViewModel.onCancellationRequested(it, CancellationReasonExercise.TOO_DIFFICULT)
                }
                exerciseToCancel.value = null
                selectedItem = null
            },
            onSecondaryClick = {
                exerciseToCancel.value?.let {
                    // Same flow as the first button, with the reason saying the user did not
                    // understand the exercise.
                    seeWorkoutViewModel.onCancellationRequested(it, CancellationReasonExercise.DONT_UNDERSTAND)
                }
                exerciseToCancel.value = null
                selectedItem = null
            },
            onTertiaryClick = {
                exerciseToCancel.value?.let {
                    // Same flow again, with the reason saying the exercise is not suitable for the
                    // user.
                    seeWorkoutViewModel.onCancellationRequested(it, CancellationReasonExercise.NOT_SUITABLE_FOR_ME)
                }
                exerciseToCancel.value = null
                selectedItem = null
            },
            showCloseButton = true,
            onClose = {
                exerciseToCancel.value = null
                selectedItem = null
            }
        ),
        LevelResultScreen.ERROR
    )

    // System back always leaves with false here, whatever is selected in the list, the same result
    // as the list's back action when nothing is selected.
    BackHandler {
        onBackPressed(false)
    }
}
