/*
 * Draws one menu row of icon and label that either takes taps or, when disabled, fades to 40%
 * opacity and ignores them; the caller owns both the enabled flag and the click.
 */
package app.config

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle

/** One action of a menu: its icon and [label]; faded and inert unless [isEnabled]. */
@Composable
fun SelectableActionItem(icon: Painter, label: String, isEnabled: Boolean, onClick: () -> Unit) {
    // clickable comes before padding so the whole padded row is the tap target, and alpha fades
    // icon and label together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isEnabled, onClick = onClick)
            .alpha(if (isEnabled) 1f else 0.4f)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the icon's own colours.
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
        Spacer(Modifier.width(16.dp))
        Text(text = label, style = bodyTextStyle())
    }
}
