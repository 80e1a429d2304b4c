/*
 * Draws a toggle card: a rounded 1dp border around a centered row with an optional icon and a
 * title, clickable only while checked is true. isFromServer switches every color. When true, the
 * border and fill are bandActive and the icon and text are bandInactive. When false, the border is
 * block_band, the fill is white and the icon and text are block_band. The outer Box takes the
 * caller's modifier and draws the border, while the inner Row clips, fills and handles clicks.
 */
package app.ui.toggles

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import app.ui.theme.labelTextStyle
import com.proyecto.easyfitmx.R

@Composable
fun ToggleCard(
    modifier: Modifier = Modifier,
    iconRes: ImageVector? = null,
    title: String,
    checked: Boolean,
    isFromServer: Boolean,
    bandActive: Color,
    bandInactive: Color,
    onClick: () -> Unit
) {
    // The Box draws the border with the same 7dp corner shape that the Row clips to, so the stroke
    // and the fill line up.
    Box(
        modifier = modifier.border(
            BorderStroke(1.dp, if (isFromServer) bandActive else colorResource(R.color.block_band)),
            RoundedCornerShape(7.dp)
        )
    ) {
        // Here background comes before clickable, unlike in ClickableRow. Both still come after
        // clip, so the ripple stays inside the rounded corners.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .background(if (isFromServer) bandActive else colorResource(R.color.white))
                .clickable(enabled = checked, onClick = { onClick() }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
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
}
