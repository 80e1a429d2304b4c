/*
 * Builds a lazy-list row showing a gray caption and, 16dp below it, the staff observation text
 * from the exercise detail.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.exercise.ExerciseDetailState
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

@Suppress("FunctionName")
@Composable
internal fun LazyItemScope.TechnicianNoteItem(
    exerciseDetail: ExerciseDetailState
) {
    // Unlike the muscle group row, this column has no fillMaxWidth, so it wraps its content width,
    // and its bottom padding is explicitly zero.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp)
    ) {
        Text(
            text = stringResource(R.string.txt_technician_note),
            style = ShopUiHelper.captionTextStyleGrayAlt
        )

        // A null observationStaff becomes an empty string, so the caption still shows with a blank
        // body.
        Text(
            text = exerciseDetail.observationStaff.orEmpty(),
            style = ShopUiHelper.subtitleTextStyleGray,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
