/*
 * Shows an exercise's description as a lazy list item: a title, the description body below it,
 * horizontal padding and a closing spacer.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

private class DescriptionItemContent(private val exercise: WorkoutExerciseItem) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.txt_exercise_description),
                style = ShopUiHelper.titleTextStyle()
            )
            Text(
                text = exercise.description!!,
                modifier = Modifier.padding(top = 16.dp),
                style = ShopUiHelper.bodyTextStyle()
            )
            Spacer(modifier = Modifier.padding(bottom = 8.dp))
        }
    }
}
