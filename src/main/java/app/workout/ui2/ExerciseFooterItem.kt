/*
 * Renders one line with the exercise's rest time between series: a localized label, a colon, then
 * exercise.restTime with a seconds suffix.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.exercise.ExerciseDetailState
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

/** The exercise's rest time between series, under its series. */
class ExerciseFooterItem(private val exercise: ExerciseDetailState) {
    @Composable
    fun Content() {
        // For example, restTime 60 gives the label followed by ": 60 s". The "s" unit is fixed and
        // not localized.
        Text(
            text = "${stringResource(R.string.txt_rest_between_sets)}: ${exercise.restTime} s",
            style = ShopUiHelper.subtitleTextStyleGray(),
            modifier = Modifier.padding(16.dp)
        )
    }
}
