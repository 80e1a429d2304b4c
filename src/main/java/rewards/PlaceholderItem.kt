/*
 * Adds an empty square item to a lazy list.
 */
package rewards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.PlaceholderItem() {
    // A fixed 150 dp square reserves space without drawing anything.
    Spacer(
        modifier  = Modifier.size( 150.dp )
    )
}
