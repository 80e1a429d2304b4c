/*
 * Shows a fixed-height, non-clickable card with an image filling its area. A gradient darkens the
 * image toward the bottom, and a white title sits above a gray subtitle at the bottom edge. A Box
 * stacks the layers in drawing order: image, gradient, then text.
 */
package app.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.easyfitmx.R
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import theme.headlineTextStyleH4
import theme.titleTextStyleBase

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun photoCard(
    photo: Any,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {

    // An empty onClick with enabled = false makes the card display-only. The 195dp height is
    // chained after the caller's modifier.
    Card(
        modifier = modifier.height(195.dp),
        onClick = {},
        enabled = false
    ) {
        Box {
            val context = LocalContext.current
            // photo is typed Any and passed straight to Coil's ImageRequest data, so Coil resolves
            // it by its runtime type. Crop fills the card and trims whatever overflows.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = ImageRequest.Builder(context)
                    .data(photo)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // Drawn after the image so it lies on top, running from transparent at the top to
            // black at the bottom so the white title stays readable.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = Brush.verticalGradient(colors = listOf(Color.Transparent, Color.Black)))
            )
            // Arrangement.Bottom pushes the title and subtitle to the card's bottom edge.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = title,
                    style = headlineTextStyleH4().copy(color = colorResource(id = R.color.white))
                )
                // Only the subtitle has the 24dp bottom margin, which lifts both lines off the
                // edge.
                Text(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                    text = subtitle,
                    style = titleTextStyleBase().copy(color = colorResource(id = R.color.gray_tint_icon))
                )
            }
        }
    }
}
