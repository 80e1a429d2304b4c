package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.config.ExerciseHeader

/**
 * Lazy list item body that ignores its scope and change arguments and draws the header.
 */
class ExerciseHeaderItemContent(
  private val backgroundColor: Long,
) : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(
    itemScope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    ExerciseHeader(backgroundColor = backgroundColor)
  }
}
