/*
 * Draws a section header: a gray title and subtitle stacked on the left, a tinted icon on the
 * right, and a divider underneath. Text styles come from ShopUiHelper and the caller supplies the
 * painter and tint, so nothing here holds state.
 */
package app.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun TitleSubtitleIcon(
    title: String,
    subtitle: String,
    icon: Painter,
    iconTint: Color
) {
    Column {
        // SpaceBetween pushes the text column to the start and the icon to the end of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp)) {
                Text(
                    text = title,
                    style = ShopUiHelper.titleTextStyleGray(),
                )
                Text(
                    text = subtitle,
                    style = ShopUiHelper.subtitleTextStyleGray()
                )
            }
            // With a null contentDescription, accessibility services treat the icon as decorative.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
                tint = iconTint
            )
        }
        // The divider is inset 16dp on each side, in line with the text and icon padding.
        SectionDivider(modifier = Modifier.padding(horizontal = 16.dp))
    }
}
