/*
 * Builds one lazy-list row for the exercise detail screen: a gray caption heading, a fixed gap,
 * then the exercise's muscle group name. The name comes from resolving
 * exerciseDetail.idMuscleGroup through MuscleGroup.fromId and reading its label.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.exercise.ExerciseDetailState
import app.shop.ui.ShopUiHelper
import app.core.model.MuscleGroup
import app.resttime.LabeledText
import com.proyecto.easyfitmx.R

@Suppress("FunctionName")
@Composable
internal fun LazyItemScope.ExerciseDetailMuscleGroupItem(
    exerciseDetail: ExerciseDetailState
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f).padding(start = 16.dp, top = 24.dp, end = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.txt_muscle_group),
            style = ShopUiHelper.captionTextStyleGrayAlt
        )

        // Padding on an empty Spacer reserves a 16dp vertical gap between the caption and the
        // value.
        Spacer(modifier = Modifier.padding(bottom = 16.dp))

        // The label is passed empty, so only the resolved muscle group text is shown.
        LabeledText(
            modifier = Modifier.fillMaxWidth(1f).align(Alignment.CenterHorizontally),
            value = MuscleGroup.fromId(exerciseDetail.idMuscleGroup).label,
            label = ""
        )
    }
}
