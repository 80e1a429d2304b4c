/*
 * Lazy-list item content that shows only a LoadingIndicator, tinted with the colour fixed at
 * construction.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.components.LoadingIndicator

class ProgressItemContent(
    private val color: Color
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        LoadingIndicator(color = color)
    }
}
