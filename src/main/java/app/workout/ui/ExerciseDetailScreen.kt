/*
 * Composable screen that shows one exercise from the bank inside a Scaffold. It uses a vertically
 * scrolling column holding a back toolbar, the exercise media, its title and its description. For
 * two objective ids it also shows a muscle group image and info. A bottom bar button reads
 * "replace" or "add" depending on isReplace, and hands the same exercise back through
 * onClickAddOrReplaceExercise; the screen itself never changes the exercise. Button colours come
 * from the settings repository, which Koin injects by default.
 */
package app.workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import app.core.model.MuscleGroup
import settings.SettingsRepository
import app.theme.bodyTextStyle
import app.theme.labelTextStyle
import app.theme.titleTextStyle
import app.core.ui.ExerciseImages
import app.core.ui.ExerciseMedia
import app.core.ui.ExerciseMediaHeader
import app.core.ui.ExerciseVideos
import app.config.ToolbarConfig
import app.config.toolbar
import app.workout.muscle.MuscleGroupImage
import app.workout.muscle.MuscleGroupInfo
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import org.koin.compose.koinInject

@Composable
fun ExerciseDetailScreen(
    onBackPressed: () -> Unit,
    exercise: ExerciseBankItem,
    isReplace: Boolean,
    settingsRepository: SettingsRepository = koinInject(),
    onClickAddOrReplaceExercise: (ExerciseBankItem) -> Unit
) {
    // The colours are read during composition, before Scaffold, and the bottomBar lambda below
    // captures them.
    val buttonBackgroundColor = settingsRepository.colors.buttonBackgroundColor()
    val buttonContentColor = settingsRepository.colors.buttonContentColor()
    Scaffold(
        bottomBar = {
            val buttonText = if (isReplace) {
                // With isReplace true the button uses the replace label; otherwise it uses the add
                // label on the other branch.
                stringResource(R.string.btn_txt_replace)
            } else {
                stringResource(R.string.txt_btn_add)
            }
            PrimaryButton(
                text = buttonText,
                onClick = { onClickAddOrReplaceExercise(exercise) },
                backgroundColor = buttonBackgroundColor,
                textColor = buttonContentColor
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // The toolbar sits inside the scrolling column, so it scrolls away with the content
            // instead of staying pinned. Back taps go straight to onBackPressed, and the white
            // colour resource is read through colorResource.
            toolbar(
                ToolbarConfig(
                    isBack = true,
                    onClickBack = onBackPressed,
                    colorComponent = colorResource(R.color.white)
                ),
                0.dp
            )
            // The primary image url is taken from exercise.image without a null check, while the
            // secondary image may be absent through ?.url. Both video urls are passed on, custom
            // embedded first, then embedded.
            ExerciseMediaHeader(
                ExerciseMedia(
                    ExerciseImages(exercise.image.url, exercise.imageSecondary?.url),
                    ExerciseVideos(exercise.urlVideoCustomEmbedded, exercise.urlVideoEmbedded)
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = exercise.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = titleTextStyle()
            )
            Spacer(modifier = Modifier.height(22.dp))
            Text(
                text = stringResource(R.string.txt_exercise_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = labelTextStyle()
            )
            Spacer(modifier = Modifier.height(18.dp))
            // A null description falls back to the localized txt_not_description_exercise string,
            // so the body line still shows text in that case.
            Text(
                text = exercise.description ?: stringResource(R.string.txt_not_description_exercise),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = bodyTextStyle()
            )
            // Muscle group details are only shown for these objective types
            if (exercise.idTypeObjetive == 7 || exercise.idTypeObjetive == 5) {
                Spacer(modifier = Modifier.height(22.dp))
                Text(
                    text = stringResource(R.string.txt_muscle_group_label),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = labelTextStyle()
                )
                Spacer(modifier = Modifier.height(32.dp))
                // MuscleGroup.fromId maps idGroupMuscle to an entry, and that entry's imageRes is
                // drawn. The align call centres the image horizontally within the Column's scope.
                MuscleGroupImage(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    MuscleGroup.fromId(exercise.idGroupMuscle).imageRes
                )
                Spacer(modifier = Modifier.height(16.dp))
                // A null groupMuscleSet or groupMuscle is replaced with an empty string, so
                // MuscleGroupInfo always receives non-null text.
                MuscleGroupInfo(
                    Modifier.padding(16.dp),
                    exercise.groupMuscleSet ?: "",
                    exercise.groupMuscle ?: ""
                )
            }
            // This adds 152.dp of empty space after the last item, which extends the scrollable
            // area past the content.
            Spacer(modifier = Modifier.height(152.dp))
        }
    }
}
