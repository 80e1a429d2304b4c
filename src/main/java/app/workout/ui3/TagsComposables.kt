/*
 * Holds a composable lazy-item lambda that renders the shared TagsTitleItem instance.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object TagsComposables {

    val tagsComposable: @Composable LazyItemScope.() -> Unit = { TagsTitleItem.INSTANCE(this) }
}
