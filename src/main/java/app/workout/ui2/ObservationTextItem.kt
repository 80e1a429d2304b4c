/*
 * Shows the detail state's title as an H5 headline inside a lazy list item, padded 16 dp on every
 * side.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.exercise.ExerciseDetailState
import app.shop.ui.ShopUiHelper

class ObservationTextItem(val data: ExerciseDetailState) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // orEmpty turns a null title into an empty string, so the Text is still composed with its
        // padding.
        Text(
            text = data.title.orEmpty(),
            style = ShopUiHelper.headlineTextStyleH5(),
            modifier = Modifier.padding(16.dp),
        )
    }
}
