/*
 * Lazy-list item content that adds a fixed 24 dp vertical gap, drawn as an empty spacer.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val SpacerItemContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}
