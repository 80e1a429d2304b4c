/*
 * Lazy-list item that shows a disabled rest-time section inside a column with 16 dp padding. The
 * section is built from the item's rest time and a given duration value.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.exercise.ExerciseDetailState
import app.resttime.RestTimeSection
import app.resttime.toMutableDuration

class ToggleRowContent(
  private val item: ExerciseDetailState,
  private val durationValue: Long,
  private val checkedState: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(itemScope: LazyItemScope) {
    Column(
        modifier = Modifier.padding(16.dp),
    )
    {
      RestTimeSection(
          restTime = item.restTime.toMutableDuration(),
          enabled = false,
          restTimeValue = durationValue,
          onCheckedChange = remember(checkedState) { SetFlagTrueAction(checkedState) },
          onRestTimeValueChange = IgnoreEventAction
      )
    }
  }
}
