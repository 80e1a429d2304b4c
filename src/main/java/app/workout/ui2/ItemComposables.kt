/*
 * Exposes a lazy-list item lambda that only reserves 106 dp of vertical space through a
 * placeholder spacer; with brings the object's LazyItemScope extension into scope so it can be
 * called.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val itemLambda: @Composable LazyItemScope.() -> Unit = { with(ItemPlaceholderContent) { Content() } }

private object ItemPlaceholderContent {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(106.dp))
    }
}
