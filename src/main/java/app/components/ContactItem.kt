/*
 * Lays out one full-width, clickable row: a 24dp icon drawn in its own colours, then the title in
 * the body style.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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

/** One row of the centre's contacts: its icon and its title; a click reaches the contact. */
@Composable
fun ContactItem(
    modifier: Modifier = Modifier,
    image: Painter,
    title: String,
    onClick: () -> Unit
) {
    // clickable comes before the vertical padding, so the padding lies inside the touch area. A
    // tap anywhere in the 12dp band above or below the content still counts.
    Row(
        modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the painter's own colours instead of tinting it.
        Icon(painter = image, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
        Text(title, modifier = Modifier.padding(start = 16.dp), style = bodyTextStyle())
    }
}
