/*
 * Draws a card split into a photo and a caller-supplied content area, with a tinted overlay when
 * disabled. The photo and the content share the row's width by weight, and the disabled flag both
 * turns off the card's click and adds the overlay.
 */
package app.resttime

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.easyfitmx.R
import components.ClickableCard

@Composable
fun PhotoCard(
    modifier: Modifier = Modifier,
    photo: Any,
    onClickCard: () -> Unit,
    disabled: Boolean = false,
    compact: Boolean = false,
    //The box that goes next to the photo in the row
    content: @Composable () -> Unit
) {
    // The disabled flag is inverted into enabled, so a disabled card does not call onClickCard.
    ClickableCard(
        modifier = modifier,
        onClick = onClickCard,
        enabled = !disabled,
    ) {
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            val context = LocalContext.current

            // The photo value goes straight into the request data, so its accepted types are
            // whatever the image loader accepts.
            val photoBuilder = ImageRequest.Builder(context)
                .data(photo)
                .build()
            AsyncImage(
                photoBuilder,
                contentDescription = null,
                modifier = Modifier.weight(if (compact) 3f else 3.5f, fill = true).fillMaxHeight()
                    .background(colorResource(R.color.gray)),
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier.weight(if (compact) 7f else 6.5f, fill = true).fillMaxHeight()
            ) {
                content()
            }
        }
        if (disabled) {
            // This box comes after the row inside the card, so it is drawn on top and covers the
            // whole row.
            Box(
                modifier = Modifier.fillMaxSize()
                    .alpha(0.8f)
                    .background(color = colorResource(id = R.color.gray_overlay_replace_training_elements))
                    .clickable(enabled = false, onClick = {}),
            )
        }
    }
}
