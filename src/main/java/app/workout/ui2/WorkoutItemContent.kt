/*
 * Composes the header of the workout exercise screen: a toolbar with a back action, followed by
 * either the exercise image and info or a plain title text. The toolbar title changes to a
 * selected-items count when a WorkoutUiState is given and its action is one of the four
 * multi-selection actions. The right-side toolbar icon is the super-series toggle, built only when
 * an exercise is present, textType is false and no WorkoutUiState is given.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.coroutines.BasicDataWorkout
import app.workout.coroutines.WorkoutUiState
import app.shop.ui.ShopUiHelper
import app.config.ToolbarConfig
import app.config.toolbar
import app.workout.action.ListAction
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.easyfitmx.R

@Suppress("FunctionName")
@Composable
fun WorkoutItemContent(
    dataExercise: WorkoutUiState?,
    input: String,
    textType: Boolean,
    exercise: BasicDataWorkout?,
    outputFunction: () -> Unit,
    subtitle: String?,
    checkedState: MutableState<Boolean>,
    checked: (Boolean) -> Unit,
    alignment: Int,
    arrangement: Long,
    verticalPadding: Int
) {
    Column {
        // With no UI state the title is the input string. Otherwise a count string is formatted
        // from the number of selected items, so three items under DELETE_MULTIPLE give the delete
        // message with 3, and any other action falls back to input.
        val title = if (dataExercise == null) {
            input
        } else {
            when (dataExercise.action) {
                ListAction.CREATE_SUPER_SERIES -> {
                    stringResource(R.string.txt_exercise_selected_to_create_superserie, dataExercise.items.size)
                }

                ListAction.DELETE_MULTIPLE -> {
                    stringResource(R.string.txt_exercise_selected_to_delete, dataExercise.items.size)
                }

                ListAction.VALIDATE_MULTIPLE -> {
                    stringResource(R.string.txt_exercise_selected_to_validate, dataExercise.items.size)
                }

                ListAction.CANCEL_MULTIPLE -> {
                    stringResource(R.string.txt_exercise_selected_to_cancel, dataExercise.items.size)
                }

                else -> input
            }
        }
        // White is resolved from resources and used as the toolbar's component color.
        val pic = colorResource(R.color.white)
        // The selection toggle is only offered while no multi-selection action is active
        val actions: (@Composable () -> Unit)? =
            if (!textType && exercise != null && dataExercise == null) {
                {
                    SuperSerieCheckboxContent(
                        checkedState = checkedState,
                        onCheckedChange = checked,
                        exercise = exercise,
                        widthDp = arrangement,
                        verticalPadding = verticalPadding
                    )
                }
            } else {
                // With null the toolbar receives no right icon.
                null
            }
        toolbar(
            ToolbarConfig(
                titleText = title,
                isBack = true,
                onClickBack = outputFunction,
                colorComponent = pic,
                iconRight = actions
            )
        )

        // let returns the Unit from ExerciseInfo, which is non-null, so the run block executes
        // only when exercise is null.
        exercise?.let {
            // A fixed placeholder image URL is used when the exercise has no image.
            val url = exercise.urlImage ?: "https://images.example/tasks/no-photo.jpg"
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .build(),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().height(204.dp),
                contentScale = ContentScale.Crop
            )
            ExerciseInfo(
                ExerciseInfoState(exercise.name, exercise.description, 2)
            )
        } ?: run {
            // Without an exercise the heading is the subtitle, or the input string when subtitle
            // is null, followed by a 32dp gap.
            val tipo = subtitle ?: input
            Text(
                text = tipo,
                style = ShopUiHelper.titleTextStyleGrayAlt,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp)
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}
