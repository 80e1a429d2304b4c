/*
 * Draws a tappable card of fixed height for a professional, with a cropped image across the top
 * and the name and a fixed caption string below it. Tapping anywhere on the card calls
 * onClickCard. The caption takes its color from textColor, while the name uses the shared gray
 * label style.
 */
package ui.call

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.proyecto.easyfitmx.R

import app.shop.ui.ShopUiHelper
import components.AppCard

@Composable
fun showProfessionalCard(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    name: String,
    textColor: Color,
    onClickCard: () -> Unit,
) {
    // The height is fixed at 224dp, so the 116dp image leaves 108dp for the two texts beneath it.
    AppCard(
        modifier = modifier
            .fillMaxWidth()
            .height(224.dp),
        onClick = onClickCard,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AsyncImage(
                model = ImageRequest.Builder(
                    LocalContext.current
                ).data(imageUrl).build(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(116.dp),
                contentScale = ContentScale.Crop,
            )
            // fillMaxSize with SpaceBetween pins the name to the top of the 108dp area and the
            // caption to its bottom, whatever the name's length.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // Names longer than two lines end in an ellipsis. The 10dp above and 8dp below
                // separate the name from the image and the caption.
                Text(
                    text = name,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 10.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ShopUiHelper.labelTextStyleGray()
                )
                // The 24dp bottom padding keeps the caption off the card's lower edge. The top
                // padding is 0 because SpaceBetween already spaces the caption from the name.
                Text(
                    text = stringResource(R.string.txt_show_professionals),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 24.dp,
                    ),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ShopUiHelper.subtitleTextStyleBase()
                )
            }
        }
    }
}
