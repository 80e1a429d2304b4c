/*
 * Lays out a workout screen under a modal bottom sheet of exercise options, with an assign button
 * as the bottom bar and an assign dialog after it. The sheet handler and the screen content share
 * one sheet state, coroutine scope and selected-exercise holder, and showDialog links the screen
 * content to the dialog.
 */
package app.workout.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.dialog.AssignDialog
import app.exercise.ExerciseDetailState
import app.workout.action.ActionMenu
import app.workout.action.WorkoutItemMenu
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShowAssignSheet(
    onBackClick: () -> Unit,
    tint: Color,
    backgroundColor: Color,
    isEditable: Boolean,
    showContent: Boolean,
    settings: RegionalConfigurationDataSettings,
    data: WorkoutUiData? = null,
    canAssign: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    onShowDetailExercise: (ExerciseDetailState) -> Unit,
    onSelfAssignedClick: () -> Unit
) {
    // Starts hidden and is shared by the menu handler and the screen content.
    val modalState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Read below to decide whether the assign dialog shows, and cleared by the dialog's dismiss
    // lambda.
    val showDialog = remember { mutableStateOf(false) }
    val currentScope = rememberCoroutineScope()
    // Exercise picked for the options sheet, shared by the sheet handler and the screen content
    val exercise = remember { Ref.ObjectRef<WorkoutExerciseItem?>() }
    ModalBottomSheetLayout(
        sheetContent = {
            val options = WorkoutItemMenu.singleExerciseOptions(false)
            ActionMenu(
                options,
                ExerciseSelectedHandler(currentScope, exercise, modalState, onShowDetailExercise)
            )
        },
        sheetState = modalState,
        sheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
        sheetBackgroundColor = colorResource(R.color.white)
    ) {
        // The bottom bar stays empty when data is null or canAssign is false.
        Scaffold(
            bottomBar = {
                AssignButtonContent(data, canAssign, tint, backgroundColor, onSelfAssignedClick)
            }
        ) {
            // A null data still renders the screen with a default WorkoutUiData while the bottom
            // bar hides the button; the returned lambda is invoked with the scaffold padding.
            WorkoutScreenContent(
                showContent,
                data ?: WorkoutUiData(),
                canAssign,
                onBackClick,
                onCheckedChange,
                isEditable,
                0,
                tint.toArgb().toLong(),
                showDialog,
                settings,
                exercise,
                currentScope,
                modalState,
                onShowDetailExercise
            ).invoke(it)
        }
    }
    // Reading the state here makes this function recompose whenever the dialog flag changes.
    val isCheckedState = isChecked(showDialog)
    val assignTitle = stringResource(R.string.txt_must_workout_assigned)
    val okText = stringResource(R.string.txt_ok)
    // While the dialog shows, the flag is true, so dismissing sets it to false; the key showDialog
    // is itself remembered, so the lambda is kept across recompositions.
    val onDismiss = remember(showDialog) {
        { showDialog.value = !isChecked(showDialog) }
    }
    AssignDialog(isCheckedState, assignTitle, okText, tint, onDismiss)
}

/**
 * Reads the flag; it is called both during composition and inside the dismiss lambda.
 */
fun isChecked(state: MutableState<Boolean>): Boolean {
    return state.value
}
