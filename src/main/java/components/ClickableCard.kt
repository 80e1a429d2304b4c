/*
 * Wraps content in Material's clickable Card and passes the enabled flag through.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card that runs [onClick] when tapped while [enabled]. */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // While enabled is false, the Card ignores taps. The content sits in a Box, so its children
    // stack on top of each other instead of being laid out in a row or column.
    Card(onClick = onClick, modifier = modifier, enabled = enabled, elevation = 2.dp) {
        Box { content() }
    }
}
