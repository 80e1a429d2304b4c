/*
 * Lazy-list item that draws the exercise header with the given background color; the item scope is
 * unused.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.config.ExerciseHeader

class ExerciseHeaderItemContent(
  private val backgroundColor: Long,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(itemScope: LazyItemScope) {
    ExerciseHeader(backgroundColor = backgroundColor)
  }
}
