/*
 * Builds the shop's category rows in Compose. CategoryCard lays out a full-width, padded,
 * clickable card whose row gives the label all spare width and puts the caller's trailing content
 * at its end. CategoryArrowIcon is a small fixed-size arrow that can serve as that trailing
 * content.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import com.proyecto.easyfitmx.R

/** A clickable card of the shop's categories: [text] with [content] at its end. */
@Composable
fun CategoryCard(
    text: String,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The clickable comes after the 16 dp side padding, so those margins on each side of the card
    // do not take clicks. The caller's modifier is applied before all three.
    Card(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable(onClick = onClick),
        elevation = 2.dp,
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the label all the width that content leaves, so a long label wraps
            // instead of pushing the trailing content off the card.
            Text(text = text, modifier = Modifier.weight(1f), style = bodyTextStyle())
            content()
        }
    }
}

/** The arrow at the end of a category card. */
@Composable
fun CategoryArrowIcon() {
    // Color.Unspecified keeps the drawable's own colours, and the null description makes
    // accessibility services skip the arrow as decoration.
    Icon(
        painter = painterResource(R.drawable.ic_category_arrow),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color.Unspecified,
    )
}
