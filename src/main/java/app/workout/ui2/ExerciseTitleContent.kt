/*
 * Lazy-list item that renders the exercise title as an H5 headline with 16 dp padding on all
 * sides.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ExerciseTitleContent(
  private val exercise: WorkoutExerciseItem,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(itemScope: LazyItemScope) {
    /**
     * Title
     */
    Text(
      text = exercise.title ?: "",
      modifier = Modifier.padding(16.dp),
      style = ShopUiHelper.headlineTextStyleH5()
    )
  }
}
