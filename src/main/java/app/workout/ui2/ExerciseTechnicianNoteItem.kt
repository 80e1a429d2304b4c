/*
 * Shows the staff observation of an exercise as a lazy list item: a localized caption followed by
 * the observation text, both in gray styles and padded 16 dp at the sides.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ExerciseTechnicianNoteItem(val exercise: WorkoutExerciseItem) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Top padding of 24 dp separates this block from the item above; no bottom padding is
        // added.
        Column(
            modifier =
                Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 24.dp,
                    ),
        ) {
            Text(
                text = stringResource(id = R.string.txt_technician_note),
                style = ShopUiHelper.captionTextStyleGrayAlt(),
            )
            // observationStaff must be non-null when this item is composed; a null value makes the
            // !! throw a NullPointerException during composition.
            Text(
                text = exercise.observationStaff!!,
                style = ShopUiHelper.subtitleTextStyleGrayAlt(),
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }
}
