/*
 * An outlined options button for the exercise detail. Its click decides, from the collected state,
 * which sheet to show: the in-progress options once the workout is started, the plain exercise
 * options before that. It then opens the shared modal bottom sheet. The sheet's content type and
 * sheet state are owned by the caller and only written here.
 */
package app.workout.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.action.SheetContentType
import app.workout.coroutines.CreateWorkoutViewModel
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Below the series of the exercise detail: the exercise's options (the sheet of a started
 * exercise, or of one not started yet).
 */
@ExperimentalMaterialApi
@Composable
fun WorkoutExerciseSeries(
    isSeriesMode: Boolean,
    isSuperSerie: Boolean,
    primaryColor: Int,
    secondaryColor: Int,
    exercise: WorkoutExerciseItem,
    scope: CoroutineScope,
    uiState: State<CreateWorkoutViewModel.UiState>,
    sheetContentType: MutableState<SheetContentType>,
    bottomSheetState: ModalBottomSheetState,
    viewModel: CreateWorkoutViewModel,
    onClickBack: (WorkoutExerciseItem) -> Unit
) {
    // The content type is set before show() is launched, so the sheet opens with the right
    // content. isStarted is read from uiState.value at click time, not at composition. show()
    // suspends, hence the launch in the given scope.
    OutlinedButton(
        onClick = {
            sheetContentType.value =
                if (uiState.value.isStarted) SheetContentType.ExerciseInProgress else SheetContentType.ExerciseOptions
            scope.launch { bottomSheetState.show() }
        },
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        // primaryColor is an ARGB Int, turned into a Compose colour for the label.
        Text(stringResource(R.string.txt_options), color = Color(primaryColor))
    }
}
