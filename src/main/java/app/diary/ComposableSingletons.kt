/*
 * Holds two lazy-list item lambdas that each add an 11dp vertical Spacer. As object fields, they
 * are created once, so callers reuse the same instances instead of building new lambdas on each
 * composition.
 */
package app.diary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    // Lazy list item holding an 11dp spacer
    val firstSpacerItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(11.dp))
    }

    /**
     * Draws exactly what firstSpacerItem draws, but is a separate lambda instance.
     */
    val secondSpacerItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(11.dp))
    }
}
