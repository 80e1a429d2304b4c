/*
 * Renders the modal bottom sheet's body as an action menu whose options depend on which
 * SheetContentType the shared sheetState holds. The screen sets that state and then shows the
 * sheet. Every menu click first launches hide() on the sheet in the given scope. It then acts by
 * writing shared MutableStates (formState, confirmState), calling the view model, or passing
 * navigation args to onTimeControl. Series mode cuts the in-progress and exercise menus down to
 * timer control only. The class holds no state of its own and reads the caller's states each time
 * it is invoked.
 */
package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import app.workout.action.ActionMenu
import app.workout.action.ListAction as ActionMenuType
import app.workout.action.SheetContentType
import app.workout.coroutines.CreateWorkoutViewModel
import ki.TimeControlNavArgs
import app.workout.ui3.BraroViaState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The screen builds a new instance each time the sheet content recomposes, so every field is a
 * reference to state owned by the caller, and values read inside invoke, such as the series count,
 * are current for that recomposition.
 */
@ExperimentalMaterialApi
internal class SheetContent(
    private val isSeriesMode: Boolean,
    private val sheetState: MutableState<SheetContentType>,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val formState: MutableState<BraroViaState>,
    private val onTimeControl: (TimeControlNavArgs) -> Unit,
    private val exerciseItem: WorkoutExerciseItem,
    private val confirmState: MutableState<Boolean>,
    private val viewModelState: State<CreateWorkoutViewModel.UiState>,
    private val viewModel: CreateWorkoutViewModel
) {

    @Composable
    operator fun invoke(
        modalLayout: ColumnScope
    ) {
        // The white Box fills the sheet's width and wraps the menu's height, so the sheet is only
        // as tall as the options list.
        Box(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Reading sheetState.value here subscribes this composition to it, so a type set just
            // before show() swaps the menu that is drawn; any type not listed below draws an empty
            // box.
            when (sheetState.value) {
                is SheetContentType.CompletedSerie -> {
                    // Edit only sets isVisible on the existing form, so the form values must
                    // already be filled in, as onClickBraroVia does.
                    ActionMenu(
                        listOptions = mapOf(ActionMenuType.EDIT to true),
                        onActionClick = { actionMenu ->
                            scope.launch { bottomSheetState.hide() }
                            if (actionMenu == ActionMenuType.EDIT) {
                                formState.value = formState.value.copy(isVisible = true)
                            }
                        }
                    )
                }
                is SheetContentType.ExerciseInProgress -> {
                    // Exercise cancellation is only offered outside series mode
                    val actions = if (!isSeriesMode) {
                        // The Boolean beside each option is computed per case in the other
                        // branches; here both entries are fixed to true.
                        mapOf(
                            ActionMenuType.TIMER_CONTROL to true,
                            ActionMenuType.CANCEL_EXERCISE to true
                        )
                    } else {
                        mapOf(ActionMenuType.TIMER_CONTROL to true)
                    }
                    ActionMenu(
                        listOptions = actions,
                        onActionClick = { actionMenu ->
                            scope.launch { bottomSheetState.hide() }
                            when (actionMenu) {
                                // Navigates with the exercise item the screen was opened with, not
                                // the view model's current copy of the exercise.
                                ActionMenuType.TIMER_CONTROL -> onTimeControl(TimeControlNavArgs(exerciseItem))
                                // Only raises the flag: the screen shows the cancel-reason dialog
                                // while confirmState is true, and the view model is not called
                                // until a reason is picked there.
                                ActionMenuType.CANCEL_EXERCISE -> confirmState.value = true
                                else -> {}
                            }
                        }
                    )
                }
                is SheetContentType.SerieOptions -> {
                    // A missing exercise or series list counts as zero. Example: 1 serie gives
                    // size 1 and canDelete false, 2 series give true.
                    val size = viewModelState.value.exercise?.series?.size ?: 0
                    // A serie can only be deleted while more than one remains
                    val canDelete = size > 1
                    ActionMenu(
                        listOptions = mapOf(
                            ActionMenuType.EDIT to true,
                            ActionMenuType.DELETE to canDelete
                        ),
                        onActionClick = { actionMenu ->
                            scope.launch { bottomSheetState.hide() }
                            when (actionMenu) {
                                ActionMenuType.EDIT -> formState.value = formState.value.copy(isVisible = true)
                                // The safe cast re-reads the sheet state at click time and deletes
                                // only if it is still SerieOptions, passing that value to
                                // deleteSerie; otherwise nothing happens.
                                ActionMenuType.DELETE -> (sheetState.value as? SheetContentType.SerieOptions)
                                    ?.let { viewModel.deleteSerie(it) }
                                else -> {}
                            }
                        }
                    )
                }
                is SheetContentType.ExerciseOptions -> {
                    val actions = if (!isSeriesMode) {
                        // Unlike SerieOptions, a null series list here allows adding. Example: 49
                        // series give canAddSerie true, 50 give false.
                        val series = viewModelState.value.exercise?.series
                        // No more than 50 series per exercise
                        val canAddSerie = series == null || series.size < 50
                        mapOf(
                            ActionMenuType.ADD_SERIE to canAddSerie,
                            ActionMenuType.TIMER_CONTROL to true,
                            ActionMenuType.CANCEL_EXERCISE to true
                        )
                    } else {
                        mapOf(ActionMenuType.TIMER_CONTROL to true)
                    }
                    ActionMenu(
                        listOptions = actions,
                        onActionClick = { actionMenu ->
                            scope.launch { bottomSheetState.hide() }
                            when (actionMenu) {
                                // addSerie takes no arguments, so the serie is added to whatever
                                // exercise the view model currently holds.
                                ActionMenuType.ADD_SERIE -> viewModel.addSerie()
                                ActionMenuType.TIMER_CONTROL -> onTimeControl(TimeControlNavArgs(exerciseItem))
                                ActionMenuType.CANCEL_EXERCISE -> confirmState.value = true
                                else -> {}
                            }
                        }
                    )
                }
                else -> {}
            }
        }
    }

}
