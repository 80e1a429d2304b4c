/*
 * Draws one clickable Material card from a ConfigItemCard: an optional cropped image header, a
 * title with an optional subtitle, an optional right-aligned action label, a count and percentage
 * line, and an optional progress bar. Each section reads straight from the passed ConfigItemCard,
 * so the caller picks what shows through its flags and nullable fields. The only local state is
 * the remembered photo model. A tap anywhere on the card calls onClickCard, and textColor tints
 * both the count text and the progress bar.
 */
package app.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Card
import app.shop.ui.ShopUiHelper
import androidx.compose.material.ExperimentalMaterialApi
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.proyecto.easyfitmx.R

/**
 * The opt-in is required for the Card overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConfigItemCard (
    configItemCard: ConfigItemCard, modifier: Modifier = Modifier, textColor: Color, onClickCard: () -> Unit,
) {
    // The photo is copied into remembered state whenever it changes, and that state is what the
    // image loads below.
    val state = remember(configItemCard.photo) { mutableStateOf(configItemCard.photo) }
    Card(
        modifier = modifier,
        onClick = onClickCard,
        elevation = 5.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // With isEnablePhoto false the whole image box is skipped, so the card starts with the
            // text block and has no 140 dp header.
            if (configItemCard.isEnablePhoto) {
                Box(modifier = Modifier
                    .height(140.dp)
                    .fillMaxWidth()
                ) {
                    SubcomposeAsyncImage(
                        model = state.value,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    ) {
                        // While Coil is still loading the model, a progress bar stands in for the
                        // image; every other state, error included, goes to
                        // SubcomposeAsyncImageContent.
                        if (painter.state is AsyncImagePainter.State.Loading) {
                            LinearProgressIndicator()
                        } else {
                            SubcomposeAsyncImageContent()
                        }
                    }
                }
            }
            // heightIn lets the text area shrink to its content but caps it at 130 dp, however
            // long the title is.
            Column(modifier = Modifier
                .fillMaxWidth()
                .heightIn(0.dp, 130.dp)
            ) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp)
                ) {
                    // The weights split the row 3 to 1.7, so with an action box this column gets
                    // about 64% of the width (3 / 4.7); without one it is the only weighted child
                    // and takes the whole row.
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .weight(3f)
                    ) {
                        // With a subtitle the title uses the smaller gray label style, and without
                        // one the larger H5 headline; either way it ellipsizes after two lines.
                        Text(
                            text = configItemCard.title,
                            modifier = Modifier.padding(end = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = if (configItemCard.subtitle != null) ShopUiHelper.labelTextStyleGray() else ShopUiHelper.headlineTextStyleH5Gray()
                        )
                        if (configItemCard.subtitle != null) Text(
                            text = configItemCard.subtitle,
                            modifier = Modifier.padding(
                                top = 4.dp,
                                end = 8.dp
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ShopUiHelper.subtitleTextStyleCenterAlt()
                        )
                    }
                    if (configItemCard.infoAction != null) {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .weight(1.7f)
                            .padding(end = 5.dp)
                        ) {
                            // Inside this block, this is the infoAction string itself.
                            with(configItemCard.infoAction) {
                                Text(
                                    text = this,
                                    modifier = Modifier.align(Alignment.CenterEnd),
                                    style = when(configItemCard.infoAction.length <= 2) {
                                        true -> ShopUiHelper.headlineTextStyleH2()
                                        else -> ShopUiHelper.headlineTextStyleH3()
                                    }
                                )
                            }
                        }
                    }
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 21.dp, bottom = 12.dp)
                ) {
                    // A null infoCount or infoPercentage is shown as empty text rather than left
                    // out, so the row keeps its padding and line height either way.
                    Text(
                        text = configItemCard.infoCount ?: "", color = textColor,
                        style = ShopUiHelper.subtitleTextStyleCenter()
                    )
                    // The percentage follows the count directly, with no spacer, and takes its
                    // color from its style, not from textColor.
                    Text(
                        configItemCard.infoPercentage ?: "",
                        style = ShopUiHelper.subtitleTextStyleCenterLarge()
                    )
                }
                // percent goes straight to the determinate indicator, which fills that fraction of
                // the width over the gray background; for example, 0.25f fills a quarter.
                if (configItemCard.isEnablePercentage) {
                    // Checking percentage progressbar
                    LinearProgressIndicator(
                        progress = configItemCard.percent,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.gray))
                            .height(4.dp),
                        color = textColor
                    )
                }
            }
        }
    }
}
