/*
 * Lazy-list item content that draws an empty spacer whose only size comes from 110 dp of bottom
 * padding, giving a 110 dp gap.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val PaddedItemContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(bottom = 110.dp))
}
