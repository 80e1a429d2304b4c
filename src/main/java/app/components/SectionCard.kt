/*
 * Builds one clickable card. A picture loaded from a URL runs across the top, then a row holds an
 * icon, the title and, while notifications are on, a red dot. The whole card takes the click. The
 * picture shows flat light grey both while it loads and when loading fails.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import coil.compose.AsyncImage

/**
 * A card of the centre tab: its picture (grey until it loads, or when it can't), its icon and
 * title, and a dot while [areNotificationsEnabled]; a click runs [clickCard].
 */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    urlImage: String,
    cardTitle: String,
    icon: Painter,
    areNotificationsEnabled: Boolean,
    clickCard: () -> Unit
) {
    Card(modifier = modifier.clickable { clickCard() }) {
        Column {
            // Coil loads the URL into a 96dp band. Crop fills that band and cuts off whatever
            // overflows rather than leaving empty bars.
            AsyncImage(
                model = urlImage,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(96.dp),
                placeholder = ColorPainter(Color.LightGray),
                error = ColorPainter(Color.LightGray),
                contentScale = ContentScale.Crop
            )
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // An unspecified tint keeps the icon's own colours.
                Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
                // weight(1f) gives the title all the room the icon leaves, which pushes the dot to
                // the row's end.
                Text(cardTitle, modifier = Modifier.padding(start = 8.dp).weight(1f), style = bodyTextStyle())
                if (areNotificationsEnabled) {
                    // An 8dp red circle. Without it, the weighted title simply reaches the row's
                    // end.
                    Box(modifier = Modifier.size(8.dp).background(Color.Red, CircleShape))
                }
            }
        }
    }
}
