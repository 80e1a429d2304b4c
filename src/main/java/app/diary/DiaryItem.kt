/*
 * Draws one fixed-width clickable card for the diary row, with an image loaded from a URL on top
 * and four stacked lines of text below it.
 */
package app.diary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import app.theme.captionTextStyle
import app.shop.ui.ShopUiHelper
import coil.compose.AsyncImage

/**
 * One of today's activities in the diary row: its picture, day and hour (the hour in
 * [textColor]), name and what a click on it shows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DiaryItem(
    urlImage: String,
    date: String,
    day: String,
    title: String,
    subtitle: String,
    textColor: Long,
    onNavigate: () -> Unit
) {
    // Card with onClick is the experimental Material API that the opt-in permits, and it makes the
    // whole card the click target. The 260dp width plus 8dp end padding spaces neighbouring cards
    // in a horizontal row.
    Card(onClick = onNavigate, modifier = Modifier.width(260.dp).padding(end = 8.dp)) {
        Column {
            // Coil loads the URL asynchronously, and Crop fills the full width at 120dp height,
            // trimming any overflow.
            AsyncImage(
                model = urlImage,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(120.dp),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.padding(12.dp)) {
                Text(day, style = captionTextStyle())
                // textColor is a packed ARGB Long that becomes a Compose Color, so 0xFF00FF00
                // gives opaque green.
                Text(date, style = bodyTextStyle().copy(color = Color(textColor)))
                Text(title, style = ShopUiHelper.headlineTextStyleH4Gray())
                Text(subtitle, style = captionTextStyle())
            }
        }
    }
}
