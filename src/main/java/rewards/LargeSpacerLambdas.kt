/*
 * Holds reusable lazy-list item content that draws an empty spacer 54 dp tall, which
 * RewardRedeemList adds as its last row.
 */
package rewards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LargeSpacerLambdas {
    internal val largeSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(54.dp))
    }
}
