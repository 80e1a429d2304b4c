/*
 * Draws thin full-width colour bars as separators and groups the card text styles, divider and ad
 * button behind one object. Both bar functions turn elevation into a height in dp and fill that
 * height with a colour, the first from a colour resource id and the second from a ready Color.
 */
package app.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

/**
 * color is a resource id, not a Color, and the defaults give a 1dp separator_card line.
 */
@Composable
fun TintedCardSurface(
    modifier: Modifier = Modifier,
    color: Int = R.color.separator_card,
    elevation:Float = 1f
) {
    // The Row has no children, so its size and background alone draw the bar; with elevation 2f it
    // is 2.dp high.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(elevation.dp)
            .background(colorResource(id = color))
    ) {}
}

/**
 * Same bar, but it takes a Color directly, so callers can pass a computed colour without a
 * resource.
 */
@Composable
fun TintedCardBox(
    elevation:Float = 1f,
    color:Color,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier
        .fillMaxWidth()
        .height(elevation.dp)
        .background(color)
    ) {}
}

/** The card styles and parts that the centre chooser and its ads use. */
object TintedCard {

    @Composable
    fun titleStyle(): TextStyle = ShopUiHelper.labelTextStyleGray()

    @Composable
    fun bodyStyle(): TextStyle = ShopUiHelper.subtitleTextStyleGrayAlt()

    /** The thin separator line under a card's text. */
    @Composable
    fun Divider(modifier: Modifier = Modifier) {
        TintedCardSurface(modifier = modifier)
    }

    /** An ad's call-to-action button in the given colours. */
    @Composable
    fun AdsCtaButton(
        ctaText: String,
        modifier: Modifier = Modifier,
        containerColor: Color,
        contentColor: Color,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        // The given colours apply only while enabled; when enabled is false, ButtonDefaults'
        // disabled colours are used.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
        ) {
            Text(ctaText)
        }
    }
}
