/*
 * Draws a clickable row with a 32 dp tinted icon and a text label, followed by a TintedCardSurface
 * indented to the label's start. The outer Column is clipped to 4 dp rounded corners before
 * clickable, so the touch feedback stays inside the rounded shape. A tap anywhere in the Column,
 * including the surface below, calls onClick.
 */
package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.config.TintedCardSurface
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    text: String,
    onClick: () -> Unit
) {
    Column(modifier.clip(RoundedCornerShape(4.dp, 4.dp, 4.dp, 4.dp)).clickable { onClick() }) {
        // The fixed 64 dp height is exactly the icon's 16 dp top and bottom padding plus its 32 dp
        // size. Vertical centering keeps the label level with the icon.
        Row(modifier = Modifier.fillMaxWidth().height(64.dp), verticalAlignment = Alignment.CenterVertically) {
            // The gray resource tint overrides the painter's own colors. The icon's 32 dp size
            // plus its 32 dp end padding make it take 64 dp of width.
            Icon(
                painter = icon,
                contentDescription = "",
                Modifier.padding(vertical = 16.dp).padding(end = 32.dp).size(32.dp),
                tint = colorResource(R.color.gray_icon_center)
            )
            // Fills the rest of the row and keeps 32 dp clear at the end, so long text stops short
            // of the edge.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 32.dp)
                    .alignByBaseline(),
                text = text,
                style = ShopUiHelper.bodyTextStyle()
            )
        }
        // A start padding of 64 dp equals the icon's width plus its end padding, so this surface
        // lines up under the label rather than under the icon.
        TintedCardSurface(modifier = Modifier
            .padding(start = 64.dp))
    }
}
