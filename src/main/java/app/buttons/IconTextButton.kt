/*
 * Draws an icon and its label in one row, both tinted with the same colour. The click is set on
 * the whole row rather than on either part.
 */
package app.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle

/** A text button led by an icon, both in [color]. */
@Composable
fun IconTextButton(
    text: String,
    icon: Painter,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(modifier = modifier.clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        // The icon is fixed at 24dp and has no content description, so screen readers read only
        // the text.
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
        // The label uses the body style with only its colour replaced.
        Text(text, modifier = Modifier.padding(start = 8.dp), style = bodyTextStyle().copy(color = color))
    }
}
