/*
 * Renders a workout session screen inside a modal bottom sheet: the sheet shows an action menu
 * that depends on which list item was tapped, and the main content shows one of three things. When
 * the workout is finished it navigates back, while loading it shows a spinner, and otherwise it
 * shows the workout list. The view model's uiState flow drives the list, the loading and finished
 * branches and the error dialog. Remembered local state tracks the sheet menu, the block and
 * superseries dialogs, the exercise chosen for cancellation, the selection and the finish flow.
 * Finishing runs in order: an unvalidated-exercises warning if needed, then the rating dialog,
 * then finishWorkout, which navigates back with needRefresh true on success or shows the error on
 * failure.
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.action.ExerciseToCancel
import app.workout.action.ListAction
import app.workout.action.WorkoutItemMenu
import app.workout.action.ActionMenu
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.coroutines.WorkoutUiState
import app.workout.ui2.WorkoutListScreen
import app.components.LoadingIndicator
import app.workout.ui3.showBlockNameDialog
import app.workout.ui3.CreateAndEditBlockConfig
import app.workout.ui3.SuperSerieDialog
import app.workout.ui3.DialogState
import app.dialog.LevelResultDialog
import app.dialog.ResultModalData
import ratingdialog.DialogRatingBarConfig
import ratingdialog.RatingDialog
import kotlinx.coroutines.launch

/**
 * Menu and dialog callbacks either call view model operations or the navigation lambdas passed in
 * here, so every screen change leaves through these parameters or onBackPressed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutScreen(
    bookingWorkoutViewModel: BookingWorkoutViewModel,
    onBackPressed: (needRefresh: Boolean) -> Unit,
    openAddOrReplaceExercise: (WorkoutExerciseItem) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
) {
    // collectAsState recomposes the screen on each emission, and every branch below reads this
    // latest snapshot.
    val uiState by bookingWorkoutViewModel.uiState.collectAsState()
    // The sheet starts hidden; only onClickElementToSheetMenu shows it, and every menu action
    // hides it again.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val settingsRepository = bookingWorkoutViewModel.settingsRepository
    val primaryColor = settingsRepository.colors.getPrimaryColor()
    val secondaryColor = settingsRepository.colors.getSecondaryColor()

    // Selects which menu the sheet renders; it is not reset when the sheet hides, so the sheet
    // keeps the last menu until another item is tapped.
    val menuState = remember { mutableStateOf(WorkoutItemMenu()) }
    // CreateAndEditBlockConfig(false) is the closed value; assigning a config with showDialog true
    // opens the block name dialog.
    val blockDialog = remember { mutableStateOf(CreateAndEditBlockConfig(false)) }
    // DialogState() is the value written back on dismiss and confirm, so it serves as the closed
    // state.
    val superSerieDialog = remember { mutableStateOf(DialogState()) }
    var showRatingDialog by remember { mutableStateOf(false) }
    // A non-null value opens the cancellation reason dialog; it carries a standalone exercise, a
    // whole superseries, or an exercise plus its parent superseries.
    val exerciseToCancel = remember { mutableStateOf<ExerciseToCancel?>(null) }
    var showValidateWarning by remember { mutableStateOf(false) }
    // The MutableState object itself is passed to WorkoutItemToggle and ToggleSuperSeriesAction,
    // while the delegated selectedItem below reads and writes the same state here.
    val selectedItemState = remember { mutableStateOf<WorkoutUiState?>(null) }
    var selectedItem by selectedItemState

    val scope = rememberCoroutineScope()
    // Resolved here because stringResource can only be called from composable scope, not from the
    // footer's callbacks.
    val superSerieLabel = stringResource(R.string.txt_superserie_label)

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // EmptyItem is matched by equality and the others by type; any other menu value
                // leaves the sheet empty.
                when (menuState.value) {
                    WorkoutItemMenu.EmptyItem -> {
                        // True when at least one item is an exercise or superseries; a list
                        // holding only blocks gives false.
                        val hasExercises = uiState.workoutItems.any {
                            it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIES
                        }
                        // The third argument is true from two items up: a list of one item gives
                        // false, a list of three gives true.
                        ActionMenu(
                            listOptions = WorkoutItemMenu.blockOptions(
                                false,
                                hasExercises,
                                uiState.workoutItems.size >= 2
                            ),
                            onActionClick = { action ->
                                scope.launch { sheetState.hide() }
                                selectedItem = null
                                when (action) {
                                    // Clearing selectedItem above means any action from this menu
                                    // also ends selection mode.
                                    ListAction.ADD_EXERCISE -> openAddOrReplaceExercise(bookingWorkoutViewModel.newExerciseItem())
                                    // Opens the block dialog in creation mode, so its confirm
                                    // calls createBlock.
                                    ListAction.CREATE_BLOCK -> blockDialog.value = CreateAndEditBlockConfig(true)
                                    // The reorder screen receives workoutData() from the view
                                    // model as it stands now, not the list in uiState.
                                    ListAction.REORDER -> openReorderWorkout(bookingWorkoutViewModel.workoutData())
                                    else -> Unit
                                }
                            }
                        )
                    }
                    is WorkoutItemMenu.BlockItem -> {
                        // Block menu always offers both edit and delete.
                        ActionMenu(
                            listOptions = mapOf(
                                ListAction.EDIT to true,
                                ListAction.DELETE to true
                            ),
                            onActionClick = { action ->
                                scope.launch { sheetState.hide() }
                                (menuState.value as? WorkoutItemMenu.BlockItem)?.block?.let { block ->
                                    when (action) {
                                        // Reuses the block dialog in edition mode, prefilled with
                                        // the block's name and carrying its order, so confirm goes
                                        // to editBlockName for that order.
                                        ListAction.EDIT -> blockDialog.value =
                                            CreateAndEditBlockConfig(showDialog = true, isEdition = true, orderToEdit = block.order, nameToEdit = block.name)
                                        // Blocks are deleted by their order value.
                                        ListAction.DELETE -> bookingWorkoutViewModel.deleteBlock(block.order)
                                        else -> Unit
                                    }
                                }
                            }
                        )
                    }
                    is WorkoutItemMenu.ExerciseItem -> {
                        // Each handler re-reads menuState with a safe cast instead of trusting the
                        // branch, so a menu that changed before the click makes the action do
                        // nothing.
                        ActionMenu(
                            listOptions = WorkoutItemMenu.singleExerciseOptions(true),
                            onActionClick = { action ->
                                scope.launch { sheetState.hide() }
                                (menuState.value as? WorkoutItemMenu.ExerciseItem)?.let { menu ->
                                    when (action) {
                                        ListAction.SHOW_DETAILS -> openShowExercise(menu.exercise, null)
                                        ListAction.REPLACE -> openAddOrReplaceExercise(menu.exercise)
                                        // A null superseries marks a standalone exercise for the
                                        // cancellation dialog.
                                        ListAction.CANCEL -> exerciseToCancel.value = ExerciseToCancel(menu.exercise, null)
                                        // Standalone exercises are deleted by order, unlike
                                        // exercises inside a superseries.
                                        ListAction.DELETE -> bookingWorkoutViewModel.deleteExercise(menu.exercise.order)
                                        else -> Unit
                                    }
                                }
                            }
                        )
                    }
                    is WorkoutItemMenu.SuperSerieItem -> {
                        ActionMenu(
                            listOptions = WorkoutItemMenu.multipleExerciseOptions(),
                            onActionClick = { action ->
                                scope.launch { sheetState.hide() }
                                (menuState.value as? WorkoutItemMenu.SuperSerieItem)?.let { menu ->
                                    when (action) {
                                        // A null exercise means add to the superseries rather than
                                        // replace one of its exercises.
                                        ListAction.ADD_EXERCISE -> openAddOrReplaceExerciseInSuperSet(menu.superSerie, null)
                                        // Prefills the superseries dialog with current order,
                                        // name, numberOfSeries and restTime; confirm sends the
                                        // order back to editSuperSerie.
                                        ListAction.EDIT -> superSerieDialog.value = DialogState(
                                            true, menu.superSerie.order, menu.superSerie.name,
                                            menu.superSerie.numberOfSeries, menu.superSerie.restTime
                                        )
                                        ListAction.REORDER -> openReorderSuperSerie(menu.superSerie)
                                        // A null exercise with a superseries asks to cancel the
                                        // whole superseries.
                                        ListAction.CANCEL -> exerciseToCancel.value = ExerciseToCancel(null, menu.superSerie)
                                        ListAction.DELETE -> bookingWorkoutViewModel.deleteSuperSerie(menu.superSerie.order)
                                        else -> Unit
                                    }
                                }
                            }
                        )
                    }
                    is WorkoutItemMenu.ExerciseInSuperSerie -> {
                        // Same options as a standalone exercise, but every action also carries the
                        // parent superseries.
                        ActionMenu(
                            listOptions = WorkoutItemMenu.singleExerciseOptions(true),
                            onActionClick = { action ->
                                scope.launch { sheetState.hide() }
                                (menuState.value as? WorkoutItemMenu.ExerciseInSuperSerie)?.let { menu ->
                                    when (action) {
                                        ListAction.SHOW_DETAILS -> openShowExercise(menu.exercise, menu.superSerie)
                                        ListAction.REPLACE ->
                                            openAddOrReplaceExerciseInSuperSet(menu.superSerie, menu.exercise)
                                        ListAction.CANCEL -> exerciseToCancel.value =
                                            ExerciseToCancel(menu.exercise, menu.superSerie)
                                        // Deletion passes both items, because the exercise's order
                                        // alone would not identify which superseries to remove it
                                        // from.
                                        ListAction.DELETE ->
                                            bookingWorkoutViewModel.deleteExerciseFromSuperSerie(menu.superSerie, menu.exercise)
                                        else -> Unit
                                    }
                                }
                            }
                        )
                    }
                    else -> Unit
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState
    ) {
        // LaunchedEffect keyed on Unit runs onBackPressed(true) once while this branch stays
        // composed, so recompositions do not navigate back again.
        if (uiState.isFinished) {
            LaunchedEffect(Unit) {
                onBackPressed(true)
            }
        } else if (uiState.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
            ) {
                // The spinner uses the configured primary color on a white background.
                LoadingIndicator(Modifier.align(Alignment.Center), Color(primaryColor))
            }
        } else {
            // Back in the toolbar first leaves selection mode; only with nothing selected does it
            // close the screen without a refresh.
            WorkoutListScreen(
                toolbarColor = primaryColor,
                settings = bookingWorkoutViewModel.settingsRepository.getRegionalConfiguration(),
                onBackPressed = {
                    // Leaving selection mode takes precedence over closing the screen
                    if (selectedItem != null) selectedItem = null else onBackPressed(false)
                },
                toolbarText = stringResource(R.string.txt_workout),
                workoutItems = uiState.workoutItems,
                onClickElementToSheetMenu = { menu ->
                    menuState.value = menu
                    scope.launch { sheetState.show() }
                },
                uiState = selectedItem,
                onClickSelectItem = WorkoutItemToggle(selectedItemState),
                contentBottomBar = {
                    WorkoutFooter(
                        selectedItem = selectedItem,
                        superSerieLabel = superSerieLabel,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        onFinishClick = {
                            if (bookingWorkoutViewModel.hasExercisesNotValidated()) {
                                // Unvalidated exercises divert to the warning dialog, whose first
                                // two buttons both continue to the rating dialog.
                                showValidateWarning = true
                            } else {
                                // With everything validated, the flow skips straight to rating.
                                showRatingDialog = true
                            }
                        },
                        onOptionsClick = ToggleSuperSeriesAction(sheetState, selectedItemState, menuState, scope)
                    )
                },
                openShowExercise = openShowExercise,
                basicData = uiState.workoutInfo,
                onClickEditWorkoutItem = { item: WorkoutItem ->
                    if (item is WorkoutSuperSerieItem) {
                        // Superseries items open the superseries dialog; every other item type is
                        // edited through the block name dialog by order and name.
                        superSerieDialog.value = DialogState(true, item.order, item.name, item.numberOfSeries, item.restTime)
                    } else {
                        blockDialog.value = CreateAndEditBlockConfig(
                            showDialog = true, isEdition = true, orderToEdit = item.order, nameToEdit = item.name
                        )
                    }
                }
            )
        }
    }

    // The confirm lambda reads isEdition and orderToEdit at click time, so it acts on whichever
    // config opened the dialog.
    showBlockNameDialog(
        blockDialog.value.showDialog,
        blockDialog.value.isEdition,
        blockDialog.value.nameToEdit,
        primaryColor,
        secondaryColor,
        { blockDialog.value = CreateAndEditBlockConfig(false) },
        { nameNewBlock ->
            if (blockDialog.value.isEdition) {
                // Edition renames the block identified by the stored order.
                bookingWorkoutViewModel.editBlockName(nameNewBlock, blockDialog.value.orderToEdit)
            } else {
                bookingWorkoutViewModel.createBlock(nameNewBlock)
            }
            // Both paths reset the config, closing the dialog and clearing the edit data.
            blockDialog.value = CreateAndEditBlockConfig(false)
        }
    )

    // A null name is shown as an empty field.
    SuperSerieDialog(
        superSerieDialog.value.showDialog,
        { superSerieDialog.value = DialogState() },
        superSerieDialog.value.name ?: "",
        superSerieDialog.value.rounds,
        superSerieDialog.value.restTime,
        primaryColor,
        secondaryColor,
        {
            // The order is read from the current dialog state, that is, the superseries that
            // opened the dialog.
            bookingWorkoutViewModel.editSuperSerie(it, superSerieDialog.value.order)
            superSerieDialog.value = DialogState()
        }
    )

    // Shared by the network error dialog and the cancellation reason dialog.
    val errorLevel = LevelResultScreen.ERROR
    // Shown while uiState.showError is true; its only button calls retry and then leaves the
    // screen without asking for a refresh.
    LevelResultDialog(
        uiState.showError,
        ResultModalData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            description = stringResource(R.string.msg_impossible_to_perform_the_action),
            info = stringResource(R.string.msg_remember_connection_status),
            primaryButtonText = stringResource(R.string.btn_txt_try_again),
            onPrimaryClick = {
                bookingWorkoutViewModel.retry()
                onBackPressed(false)
            }
        ),
        errorLevel
    )

    // Primary validates every exercise and continues to rating, secondary continues without
    // validating, and tertiary or close return to the session.
    LevelResultDialog(
        showValidateWarning,
        ResultModalData(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_exercises_not_validated),
            description = stringResource(R.string.txt_want_to_validate_them),
            primaryButtonText = stringResource(R.string.txt_answer_validate_all_exercise),
            secondaryButtonText = stringResource(R.string.txt_answer_finish_without_validating),
            tertiaryButtonText = stringResource(R.string.txt_answer_continue_session),
            onPrimaryClick = {
                bookingWorkoutViewModel.validateAllExercises()
                showValidateWarning = false
                showRatingDialog = true
            },
            onSecondaryClick = {
                showValidateWarning = false
                showRatingDialog = true
            },
            onTertiaryClick = { showValidateWarning = false },
            showCloseButton = true,
            onClose = { showValidateWarning = false }
        ),
        LevelResultScreen.WARNING
    )

    // Both buttons close the dialog before finishWorkout; on failure the view model's showError
    // raises the error dialog above.
    RatingDialog(
        showRatingDialog,
        DialogRatingBarConfig(
            title = stringResource(R.string.txt_almost_done),
            subtitle = stringResource(R.string.txt_tell_us_to_help),
            descriptionText = stringResource(R.string.txt_question_training_finished),
            onClickButton1 = { rating: Int ->
                showRatingDialog = false
                // A rating of zero means the user gave none
                bookingWorkoutViewModel.finishWorkout(
                    { isSuccess -> if (isSuccess) onBackPressed(true) else bookingWorkoutViewModel.showError() },
                    if (rating > 0) rating else null
                )
            },
            onClickButton2 = {
                showRatingDialog = false
                bookingWorkoutViewModel.finishWorkout(
                    { isSuccess -> if (isSuccess) onBackPressed(true) else bookingWorkoutViewModel.showError() },
                    null
                )
            },
            onClickClose = { showRatingDialog = false }
        ),
        Color(primaryColor),
        Color(secondaryColor)
    )

    // Open while exerciseToCancel is non-null; each button sends a different reason for the same
    // stored item.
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
                    // Every button, and close, also clears exerciseToCancel and the selection, so
                    // the dialog closes and selection mode ends whatever the answer.
                    bookingWorkoutViewModel.cancelExercise(it, CancellationReasonExercise.TOO_DIFFICULT)
                }
                exerciseToCancel.value = null
                selectedItem = null
            },
            onSecondaryClick = {
                exerciseToCancel.value?.let {
                    // The second button records that the user does not understand the exercise.
                    bookingWorkoutViewModel.cancelExercise(it, CancellationReasonExercise.DONT_UNDERSTAND)
                }
                exerciseToCancel.value = null
                selectedItem = null
            },
            onTertiaryClick = {
                exerciseToCancel.value?.let {
                    // The third button records that the exercise is not suitable for the user.
                    bookingWorkoutViewModel.cancelExercise(it, CancellationReasonExercise.NOT_SUITABLE_FOR_ME)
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
        errorLevel
    )

    // The system back button always closes the screen with needRefresh false; unlike the toolbar
    // back, it does not clear a selection first.
    BackHandler {
        onBackPressed(false)
    }
}
