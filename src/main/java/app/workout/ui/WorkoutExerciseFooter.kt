/*
 * Composes the two-button footer for a workout exercise. One button always reads Options and runs
 * ExerciseFooterAction with the exercise, scope, series state, menu dialog state and sheet. The
 * other reads validate or add series, depending on series mode, and runs ExerciseConfirmAction,
 * which is also told the mode.
 */
package app.workout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.config.TwoButtonDialog
import app.workout.action.WorkoutItemMenu
import app.workout.coroutines.CreateWorkoutViewModel
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutExerciseFooter(
    isSeriesMode: Boolean,
    hasPendingSeries: Boolean,
    containerColor: Color,
    contentColor: Color,
    exerciseItem: WorkoutExerciseItem,
    exerciseCoroutineScope: CoroutineScope,
    seriesState: State<CreateWorkoutViewModel.UiState>,
    exerciseDialogState: MutableState<WorkoutItemMenu?>,
    exerciseSheetState: ModalBottomSheetState,
    exerciseViewModel: CreateWorkoutViewModel,
    onExerciseClick: (WorkoutExerciseItem) -> Unit
) {
    val optionsText = stringResource(R.string.txt_options)
    val confirmText = if (!isSeriesMode) {
        stringResource(R.string.btn_txt_validate_label)
    } else {
        stringResource(R.string.btn_txt_add_series)
    }
    val modifier = Modifier.fillMaxWidth()
    // False only in series mode while a series is pending. With isSeriesMode true and
    // hasPendingSeries false it stays true, and outside series mode it is always true.
    val secondaryEnabled = !isSeriesMode || !hasPendingSeries
    // enable is fixed to true, so secondaryEnabled is the only flag here that can change.
    TwoButtonDialog(
        modifier,
        optionsText,
        onAccept = ExerciseFooterAction(
            exerciseItem,
            exerciseCoroutineScope,
            seriesState,
            exerciseDialogState,
            exerciseSheetState
        ),
        secondText = confirmText,
        enable = true,
        buttonContainerColor = containerColor,
        buttonContentColor = contentColor,
        onCancel = ExerciseConfirmAction(
            isSeriesMode,
            exerciseViewModel,
            onExerciseClick
        ),
        secondaryEnabled = secondaryEnabled
    )
}
