/*
 * Provides two lazy-list item contents, each drawing an empty spacer 12 dp wide as a horizontal
 * gap. Both give the same output but are separate lambda instances.
 */
package rewards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SmallSpacerLambdas {
    internal val firstSmallSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(12.dp))
    }

    internal val secondSmallSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(12.dp))
    }
}
