/*
 * Draws a rounded label chip: a row with an optional icon and a title, whose colors depend on
 * isFromServer. When isFromServer is true, the background is bandActive and the icon and text use
 * bandInactive. Otherwise the row uses the gray color resource as background and block_band for
 * icon and text.
 */
package app.ui.toggles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.labelTextStyle
import com.proyecto.easyfitmx.R

@Composable
fun ClickableRow(
    modifier: Modifier = Modifier,
    iconRes: ImageVector? = null,
    id: String,
    title: String,
    isSelected: Boolean,
    isFromServer: Boolean,
    bandActive: Color,
    bandInactive: Color,
    onClickLabel: () -> Unit
) {
    // Order matters: clip comes before clickable and background, so both the click ripple and the
    // fill stay inside the 7dp rounded corners. Clicks fire only while isSelected is true.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(7.dp))
            .clickable(enabled = isSelected, onClick = { onClickLabel() })
            .background(if (isFromServer) bandActive else colorResource(R.color.gray)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon, the title's own 12dp start padding is the only left inset.
        if (iconRes != null) {
            Icon(
                imageVector = iconRes,
                contentDescription = "",
                modifier = Modifier.padding(start = 12.dp),
                tint = if (isFromServer) bandInactive else colorResource(R.color.block_band)
            )
        }
        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
            style = labelTextStyle(),
            color = if (isFromServer) bandInactive else colorResource(R.color.block_band)
        )
    }
}
