/*
 * Shows the exercise's muscle group as a lazy list item: a localized caption, a 16 dp gap, then a
 * full-width centered label whose text is the name of the entry MuscleGroupLabels returns for
 * idMuscleGroup.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.MuscleGroupLabels
import app.shop.ui.ShopUiHelper
import app.workout.components.ExerciseToolbarLabel
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class MuscleGroupItem(val exercise: WorkoutExerciseItem) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 24.dp,
                    ),
        ) {
            Text(
                text = stringResource(id = R.string.txt_muscle_group),
                style = ShopUiHelper.captionTextStyleGrayAlt(),
            )
            // A Spacer with only bottom padding takes up 16 dp of height, which is what separates
            // the caption from the label here.
            Spacer(modifier = Modifier.padding(bottom = 16.dp))
            // fillMaxWidth plus CenterHorizontally alignment stretches the label across the
            // column's full width, inside the 16 dp side padding.
            ExerciseToolbarLabel(
                text = MuscleGroupLabels.get(exercise.idMuscleGroup).name,
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            )
        }
    }
}
