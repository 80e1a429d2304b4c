/*
 * Builds a selectable image card from a 200 dp clickable Column. The top part is a 152 dp Coil
 * AsyncImage, cropped and loaded from the image string through an ImageRequest built with the
 * current context. Below it is a row with a single-line label and an optional tinted icon.
 * ImageCard shows selection by placing StatusDot over the image's top-end corner. When selected is
 * false, the dot composes nothing.
 */
package app.ui.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R
import z0.s_2

@Composable
fun StatusDot(modifier: Modifier = Modifier, showDot: Boolean = false) {
    val borderColor = colorResource(R.color.status_red)
    if (showDot) {
        // Padding comes before size, so the canvas is 24 dp square, inset 8 dp from the top and
        // end. Its layout footprint is 32 by 32 dp.
        Canvas(modifier = modifier.padding(top = 8.dp, end = 8.dp).size(24.dp)) {
            // The radius is half the shorter side: 12 dp on the 24 dp canvas. The inner circle at
            // 0.8 of that is 9.6 dp, leaving a 2.4 dp ring of the first circle's color around it.
            val radius = size.minDimension / 2
            // Dibuja el círculo de fondo
            drawCircle(color = s_2.d, radius = radius)
            // Dibuja el círculo rojo
            drawCircle(color = borderColor, radius = radius * 0.8f)
        }
    }
}


@Composable
fun ImageCard(
    modifier: Modifier = Modifier,
    image: String,
    text: String,
    icon: Painter? = null,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // Only the top corners are rounded. The 200 dp height leaves 48 dp under the 152 dp image for
    // the label row.
    Column(modifier = modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)).clickable { onClick() }) {
        // Wrapper para la imagen y el punto de estado
        Box(modifier = Modifier.height(152.dp)) {
            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context).data(image).build(),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().height(152.dp).clip(RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)),
                contentScale = ContentScale.Crop
            )
            // The dot is composed after the image, so it draws on top. Box.align pins it to the
            // top-end corner.
            StatusDot(modifier = Modifier.align(Alignment.TopEnd), showDot = selected)
        }

        // fillMaxSize takes the remaining 48 dp. SpaceBetween pushes the icon to the end.
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.SpaceBetween) {
            // weight(1f) lets the text take only the width the icon leaves. One line with ellipsis
            // truncates long labels instead of wrapping them.
            Text(
                modifier = Modifier.weight(1f).padding(end = 16.dp).alignByBaseline(),
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ShopUiHelper.bodyTextStyle()
            )

            // With no icon, the weighted text spans the whole row.
            icon?.let {
                Icon(
                    painter = it,
                    contentDescription = "",
                    Modifier.fillMaxHeight().size(32.dp),
                    tint = colorResource(R.color.gray_icon_center)
                )
            }
        }

    }
}
