/*
 * Wraps the shared ProgressItem, passing the given color straight through.
 */
package rewards

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import components.ProgressItem

@Composable
fun RewardsProgressItem(color: Color) {
    ProgressItem(color = color)
}
