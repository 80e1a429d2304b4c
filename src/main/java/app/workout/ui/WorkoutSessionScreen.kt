/*
 * Builds the workout session editing screen: a list of workout items inside a modal bottom sheet,
 * with several dialogs drawn over it. Items come from the view model's uiState flow. Small
 * remembered states decide what is visible: which item menu the sheet shows, whether a selection
 * mode is active, the block and super serie dialog settings, and the loading, cancel and error
 * flags. Each user choice either calls a view model method or calls one of the navigation
 * callbacks the caller passes in. The routine is loaded on the ON_CREATE lifecycle event.
 */
package app.workout.ui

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
import androidx.compose.runtime.MutableState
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
import androidx.lifecycle.Lifecycle
import app.components.LoadingIndicator
import app.dialog.LevelResultDialog
import app.dialog.ResultModalData
import app.config.TwoButtonDialog
import app.dialog.ConfirmDialog
import app.workout.action.ActionMenu
import app.workout.action.WorkoutItemMenu
import app.workout.action.ListAction
import app.workout.coroutines.CreateWorkoutSessionViewModel
import app.workout.coroutines.WorkoutUiState
import app.workout.ui3.showBlockNameDialog
import app.workout.ui3.CreateAndEditBlockConfig
import app.workout.ui3.DialogState
import app.workout.ui3.SuperSerieDialog
import app.workout.ui2.WorkoutListScreen
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import kotlinx.coroutines.launch

/**
 * Hosts the whole session screen. The bottom bar has two modes that depend on showBottomBarItems:
 * with no selection it opens the general menu and finishes the session; in selection mode it
 * cancels or confirms the selection.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutScreen(
    onBackPressed: () -> Unit,
    createNewWorkoutViewModel: CreateWorkoutSessionViewModel,
    openAddOrReplaceExercise: (workoutExerciseItem: WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (workoutSuperSerieItem: WorkoutSuperSerieItem, workoutExerciseItem: WorkoutExerciseItem?) -> Unit,
    openShowExercise: (workoutExerciseItem: WorkoutExerciseItem, workoutSuperSerieItem: WorkoutSuperSerieItem?) -> Unit,
    saveWorkout: (workoutName: String) -> Unit,
    openReorderWorkout: (workout: WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (superSerie: WorkoutSuperSerieItem) -> Unit
) {
    // The view model instance is used directly as given; nothing here creates or scopes it.
    val viewModel = createNewWorkoutViewModel
    // The delegated uiState always reads the latest emitted value, so lambdas that read it later,
    // such as the finish callback, see the current name and items.
    val uiState by viewModel.uiState.collectAsState()
    // These color values are passed to Color(...) for the bottom bar and loader, and are also
    // handed raw to the dialogs below.
    val primaryColor = viewModel.settings.colors.getPrimaryColor()
    val secondaryColor = viewModel.settings.colors.getSecondaryColor()

    // Holds the block name dialog settings. It is reset to CreateAndEditBlockConfig(showDialog =
    // false) on confirm or back, which hides the dialog and clears any edit name and order.
    val stateVS = remember { mutableStateOf(CreateAndEditBlockConfig(false)) }
    // Holds the super serie dialog settings; assigning a fresh DialogState() on dismiss or save
    // hides it and drops the stored order and name.
    val dialogState = remember { mutableStateOf(DialogState()) }

    val showCancelDialog = remember {
        mutableStateOf(false)
    }

    // Set only when finishSession reports failure; cleared by the error dialog's button.
    var showErrorDialog by remember {
        mutableStateOf(false)
    }

    // True while finishSession is running; it draws the full-screen loader at the end of this
    // function.
    val showLoading = remember {
        mutableStateOf(false)
    }

    // show() and hide() are suspend calls, so every use below launches them in the remembered
    // scope.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()

    // Chooses which menu the sheet renders. It is always assigned before sheetState.show(), so the
    // sheet opens with the matching options.
    val showMenu: MutableState<WorkoutItemMenu> = remember {
        mutableStateOf(WorkoutItemMenu())
    }

    // Null means normal mode. A non-null value is a selection mode for CREATE_SUPER_SERIES or
    // DELETE_MULTIPLE that starts with an empty list. The list receives this same state through
    // WorkoutItemToggle, so item selections are written into it.
    val showBottomBarItems: MutableState<WorkoutUiState?> = remember {
        mutableStateOf(null)
    }

    // Resolved here because stringResource is composable and cannot be called inside the
    // onSecondaryAction click lambda.
    val superSerieLabel = stringResource(R.string.txt_superserie_label)

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // EmptyItem is compared by equality, while the other branches match by type; any
                // other value leaves the sheet empty.
                when (showMenu.value) {
                    WorkoutItemMenu.EmptyItem -> {
                        // Example: one block and one exercise gives hasItems true, hasExercises
                        // true and canReorder true, so every option appears. A workout of blocks
                        // only omits the super series option.
                        val hasItems = uiState.items.isNotEmpty()
                        val hasExercises = uiState.items.any { it.type == WorkoutItemType.EXERCISE }
                        val canReorder = uiState.items.size >= 2
                        // Only the options that make sense for the current workout content are offered
                        val options = LinkedHashMap<ListAction, Boolean>()
                        options[ListAction.ADD_EXERCISE] = true
                        if (hasExercises) {
                            options[ListAction.CREATE_SUPER_SERIES] = true
                        }
                        options[ListAction.CREATE_BLOCK] = true
                        if (hasItems) {
                            options[ListAction.DELETE_MULTIPLE] = true
                        }
                        if (canReorder) {
                            options[ListAction.REORDER] = true
                        }
                        options[ListAction.CANCEL_SESSION] = true
                        // Every click handler in this sheet launches sheetState.hide() without
                        // awaiting it, so the chosen action runs while the sheet is still closing.
                        ActionMenu(
                            listOptions = options,
                            onActionClick = { action ->
                                scope.launch { sheetState.hide() }
                                when (action) {
                                    // A null item means add a new exercise rather than replace
                                    // one.
                                    ListAction.ADD_EXERCISE -> openAddOrReplaceExercise(null)
                                    // Enters selection mode with nothing selected; the bottom bar
                                    // then switches to cancel and confirm.
                                    ListAction.CREATE_SUPER_SERIES ->
                                        showBottomBarItems.value = WorkoutUiState(ListAction.CREATE_SUPER_SERIES, emptyList())
                                    // Opens the block dialog in create mode, because isEdition and
                                    // the edit fields keep their defaults.
                                    ListAction.CREATE_BLOCK ->
                                        stateVS.value = CreateAndEditBlockConfig(showDialog = true)
                                    ListAction.DELETE_MULTIPLE ->
                                        showBottomBarItems.value = WorkoutUiState(ListAction.DELETE_MULTIPLE, emptyList())
                                    // Hands the reorder screen the workout data the view model
                                    // returns at click time.
                                    ListAction.REORDER -> openReorderWorkout(viewModel.getWorkoutData())
                                    // Only asks for confirmation; the session is cancelled in the
                                    // dialog's onConfirm.
                                    ListAction.CANCEL_SESSION -> showCancelDialog.value = true
                                    else -> {}
                                }
                            }
                        )
                    }

                    is WorkoutItemMenu.BlockItem -> {
                        // The block menu always offers exactly edit and delete, whatever the block
                        // holds.
                        ActionMenu(
                            listOptions = mapOf(ListAction.EDIT to true, ListAction.DELETE to true),
                            onActionClick = { action ->
                                scope.launch { sheetState.hide() }
                                val block = (showMenu.value as WorkoutItemMenu.BlockItem).block
                                when (action) {
                                    // Reuses the create dialog in edit mode; the order is kept so
                                    // that confirming can tell the view model which block to
                                    // rename.
                                    ListAction.EDIT -> stateVS.value = CreateAndEditBlockConfig(
                                        showDialog = true,
                                        isEdition = true,
                                        nameToEdit = block.name,
                                        orderToEdit = block.order
                                    )
                                    // The block is identified to the view model only by its order.
                                    ListAction.DELETE -> viewModel.deleteBlock(block.order)
                                    else -> {}
                                }
                            }
                        )
                    }

                    is WorkoutItemMenu.ExerciseItem -> {
                        // Menu for a top-level exercise, which is not part of any super serie.
                        ActionMenu(
                            listOptions = mapOf(
                                ListAction.SHOW_DETAILS to true,
                                ListAction.REPLACE to true,
                                ListAction.DELETE to true
                            ),
                            onActionClick = { action ->
                                scope.launch { sheetState.hide() }
                                val exercise = (showMenu.value as WorkoutItemMenu.ExerciseItem).exercise
                                when (action) {
                                    // A null super serie tells the details screen this exercise is
                                    // standalone.
                                    ListAction.SHOW_DETAILS -> openShowExercise(exercise, null)
                                    ListAction.REPLACE -> openAddOrReplaceExercise(exercise)
                                    ListAction.DELETE -> viewModel.deleteExercise(exercise)
                                    else -> {}
                                }
                            }
                        )
                    }

                    is WorkoutItemMenu.SuperSerieItem -> {
                        // The super serie menu always shows all five options, with no checks on
                        // its content.
                        ActionMenu(
                            listOptions = mapOf(
                                ListAction.EDIT to true,
                                ListAction.ADD_EXERCISE to true,
                                ListAction.UNDO to true,
                                ListAction.DELETE to true,
                                ListAction.REORDER to true
                            ),
                            onActionClick = { action ->
                                scope.launch { sheetState.hide() }
                                val superSerie = (showMenu.value as WorkoutItemMenu.SuperSerieItem).superSerie
                                when (action) {
                                    // Opens the super serie dialog with the item's order and name;
                                    // rounds and rest time keep DialogState's default values.
                                    ListAction.EDIT -> dialogState.value = DialogState(
                                        showDialog = true,
                                        order = superSerie.order,
                                        name = superSerie.name
                                    )
                                    // A null exercise means add to this super serie rather than
                                    // replace one of its exercises.
                                    ListAction.ADD_EXERCISE -> openAddOrReplaceExerciseInSuperSet(superSerie, null)
                                    ListAction.UNDO -> viewModel.undoSuperSerie(superSerie)
                                    ListAction.DELETE -> viewModel.deleteSuperSerie(superSerie)
                                    ListAction.REORDER -> openReorderSuperSerie(superSerie)
                                    else -> {}
                                }
                            }
                        )
                    }

                    is WorkoutItemMenu.ExerciseInSuperSerie -> {
                        // Menu for an exercise nested in a super serie; each action passes both
                        // the exercise and its parent.
                        ActionMenu(
                            listOptions = mapOf(
                                ListAction.SHOW_DETAILS to true,
                                ListAction.REPLACE to true,
                                ListAction.DELETE to true
                            ),
                            onActionClick = { action ->
                                scope.launch { sheetState.hide() }
                                val item = showMenu.value as WorkoutItemMenu.ExerciseInSuperSerie
                                when (action) {
                                    // Unlike the top-level case, the parent super serie is passed
                                    // to the details screen.
                                    ListAction.SHOW_DETAILS -> openShowExercise(item.exercise, item.superSerie)
                                    ListAction.REPLACE -> openAddOrReplaceExerciseInSuperSet(item.superSerie, item.exercise)
                                    ListAction.DELETE -> viewModel.deleteExerciseInSuperSerie(item.superSerie, item.exercise)
                                    else -> {}
                                }
                            }
                        )
                    }

                    else -> {}
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        content = {
            val settings: RegionalConfigurationDataSettings = viewModel.settings.getRegionalConfiguration()
            WorkoutListScreen(
                toolbarColor = primaryColor,
                settings = settings,
                onBackPressed = {
                    if (showBottomBarItems.value != null) {
                        // Back first leaves selection mode. Only when no selection is active does
                        // it leave the screen.
                        showBottomBarItems.value = null
                    } else {
                        onBackPressed()
                    }
                },
                toolbarText = stringResource(R.string.txt_my_session),
                toolbarTextAlt = uiState.workoutName,
                workoutItems = uiState.items,
                onClickElementToSheetMenu = { menu ->
                    showMenu.value = menu
                    scope.launch { sheetState.show() }
                },
                uiState = showBottomBarItems.value,
                onClickSelectItem = WorkoutItemToggle(showBottomBarItems),
                contentBottomBar = {
                    BottomActionBar(
                        onPrimaryAction = {
                            if (showBottomBarItems.value != null) {
                                // The left button cancels selection mode and discards whatever was
                                // selected.
                                showBottomBarItems.value = null
                            } else {
                                // Outside selection mode the left button opens the general menu,
                                // setting showMenu before showing the sheet.
                                showMenu.value = WorkoutItemMenu.EmptyItem
                                scope.launch { sheetState.show() }
                            }
                        },
                        onSecondaryAction = {
                            when (showBottomBarItems.value?.action) {
                                // Both selection modes call the same view model method with the
                                // current selection; the super serie label goes only with
                                // CREATE_SUPER_SERIES and null with DELETE_MULTIPLE. After
                                // whichever branch runs, showBottomBarItems is reset to null.
                                ListAction.CREATE_SUPER_SERIES ->
                                    viewModel.cancelMultipleExercises(showBottomBarItems.value!!, superSerieLabel)
                                ListAction.DELETE_MULTIPLE ->
                                    viewModel.cancelMultipleExercises(showBottomBarItems.value!!, null)
                                null -> {
                                    // With no selection mode the right button finishes the
                                    // session. The loader stays until the callback; true saves
                                    // under the current workout name, false shows the error
                                    // dialog.
                                    showLoading.value = true
                                    viewModel.finishSession {
                                        showLoading.value = false
                                        if (it) {
                                            saveWorkout(uiState.workoutName)
                                        } else {
                                            showErrorDialog = true
                                        }
                                    }
                                }
                                else -> Unit
                            }
                            showBottomBarItems.value = null
                        },
                        isEnabled = uiState.items.isNotEmpty(),
                        primaryColor = Color(primaryColor),
                        secondaryColor = Color(secondaryColor),
                        action = showBottomBarItems.value
                    )
                },
                openShowExercise = openShowExercise,
                onClickEditWorkoutItem = { item ->
                    if (item is WorkoutSuperSerieItem) {
                        // The edit button opens the super serie dialog for super serie items; any
                        // other item is edited through the block name dialog.
                        dialogState.value = DialogState(
                            showDialog = true,
                            order = item.order,
                            name = item.name
                        )
                    } else {
                        stateVS.value = CreateAndEditBlockConfig(
                            showDialog = true,
                            isEdition = true,
                            nameToEdit = item.name,
                            orderToEdit = item.order
                        )
                    }
                }
            )
        }
    )

    // The confirm handler reads stateVS at click time. In edit mode it renames the item at
    // orderToEdit, otherwise it creates a block, and then it hides the dialog in both cases.
    showBlockNameDialog(
        show = stateVS.value.showDialog,
        isEdit = stateVS.value.isEdition,
        initialName = stateVS.value.nameToEdit,
        timeMillis = primaryColor,
        delayMillis = secondaryColor,
        onClickConfirm = { nameNewBlock ->
            if (stateVS.value.isEdition) {
                viewModel.updateName(
                    nameNewBlock,
                    stateVS.value.orderToEdit
                )
            } else {
                viewModel.createBlock(nameNewBlock)
            }

            stateVS.value = CreateAndEditBlockConfig(showDialog = false)
        },
        onBackPressed = {
            stateVS.value = CreateAndEditBlockConfig(showDialog = false)
        }
    )

    // A null name shows as an empty field. On save, the order stored when the dialog was opened is
    // passed with the result, and then the dialog state is reset.
    SuperSerieDialog(
        isVisible = dialogState.value.showDialog,
        onDismiss = {
            dialogState.value = DialogState()
        },
        initialName = dialogState.value.name ?: "",
        initialLaps = dialogState.value.rounds,
        initialRestTime = dialogState.value.restTime,
        durationMillis = primaryColor,
        restMillis = secondaryColor,
        onSaveClick = {
            viewModel.addSuperSerie(it, dialogState.value.order)
            dialogState.value = DialogState()
        }
    )

    // Confirming cancels the session in the view model and leaves the screen, so the flag is reset
    // only by the cancel button.
    ConfirmDialog(
        show = showCancelDialog.value,
        title = stringResource(R.string.txt_cancel_registry),
        message = stringResource(R.string.txt_cancel_registry_workout_msg),
        confirmText = stringResource(R.string.btn_txt_confirm),
        onConfirm = {
            viewModel.cancel()
            onBackPressed()
        },
        cancelText = stringResource(R.string.btn_txt_cancel),
        onCancel = {
            showCancelDialog.value = false
        },
        buttonColor = primaryColor
    )

    // Shown while uiState.showCurrentSessionDialog is set. Confirm continues the existing session;
    // cancel discards it and loads the routine again.
    ConfirmDialog(
        show = uiState.showCurrentSessionDialog,
        title = stringResource(R.string.txt_information_label),
        message = stringResource(R.string.txt_current_session_workout_question),
        confirmText = stringResource(R.string.btn_txt_confirm),
        onConfirm = {
            viewModel.continueCurrentSession()
        },
        cancelText = stringResource(R.string.btn_txt_cancel),
        onCancel = {
            viewModel.cancel()
            viewModel.loadRoutine()
        },
        buttonColor = primaryColor
    )

    // The retry button only closes this dialog; the user must press finish again to retry.
    LevelResultDialog(
        show = showErrorDialog,
        data = ResultModalData(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            description = stringResource(R.string.msg_impossible_to_perform_the_action),
            info = stringResource(R.string.msg_remember_connection_status),
            primaryButtonText = stringResource(R.string.btn_txt_try_again),
            onPrimaryClick = {
                showErrorDialog = false
            }
        ),
        screen = LevelResultScreen.ERROR
    )

    // Drawn after the sheet and dialogs, so the white box covers the screen while the session is
    // finishing.
    if (showLoading.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center), color = Color(primaryColor))
        }
    }

    // Only ON_CREATE loads the routine; other lifecycle events are ignored.
    OnLifecycleEvent { event ->
        if (Lifecycle.Event.ON_CREATE == event) {
            viewModel.loadRoutine()
        }
    }
}

/**
 * Draws the two bottom buttons. A null action shows Options and Finalize; any selection mode shows
 * Cancel and Confirm. isEnabled gates only the right button, so with an empty list the user can
 * still open the menu but cannot finish.
 */
@Composable
fun BottomActionBar(
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    isEnabled: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    action: WorkoutUiState?
) {
    val title = if (action != null) stringResource(R.string.btn_txt_cancel) else stringResource(R.string.txt_options)
    val confirmText =
        if (action != null) stringResource(R.string.btn_txt_confirm) else stringResource(R.string.btn_txt_finalize)
    TwoButtonDialog(
        modifier = Modifier.fillMaxWidth(),
        leftText = title,
        rightText = confirmText,
        onClickLeft = onPrimaryAction,
        onClickRight = onSecondaryAction,
        rightEnabled = isEnabled,
        leftColor = primaryColor,
        rightColor = secondaryColor
    )
}
