package app.card

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.AppCard

/** A card of a horizontal list of virtual classes, which a click opens. */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    AppCard(modifier = modifier.width(300.dp).height(150.dp), onClick = onClick, content = content)
}
