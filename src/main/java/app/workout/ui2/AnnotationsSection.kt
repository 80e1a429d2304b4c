/*
 * Shows the member's annotations for an exercise as a read-only block: a caption in the given
 * colour over exercise.observationMember. Tapping anywhere in the column only sets the shared
 * showDialog state to true. Which dialog appears, and resetting the state, is left to whoever
 * holds that state.
 */
package app.workout.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.exercise.ExerciseDetailState
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

/**
 * The member's annotations of the exercise. Here they can't be written: a tap turns on the
 * screen's dialog, which asks to assign the workout first.
 */
class AnnotationsSection(
    private val exercise: ExerciseDetailState,
    private val color: Long,
    private val showDialog: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // clickable comes before padding, so the padded area is part of the tap target too.
        Column(
            modifier = Modifier.fillMaxWidth().clickable { showDialog.value = true }
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
        ) {
            Text(stringResource(R.string.txt_annotations_label), style = ShopUiHelper.captionTextStyleGrayAlt(), color = Color(color))
            Text(exercise.observationMember, style = ShopUiHelper.subtitleTextStyleGray(), modifier = Modifier.padding(top = 16.dp))
        }
    }
}
