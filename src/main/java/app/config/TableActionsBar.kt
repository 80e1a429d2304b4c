/*
 * Draws a full-width, rounded gray bar showing one ConfigItemInfo as an icon beside a stacked
 * title and subtitle. The caller's modifier is extended, not replaced, so its settings apply
 * before the width, clip and background added here.
 */
package app.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

/**
 * config.icon must be a drawable resource id because painterResource loads it; title and subtitle
 * are shown as given.
 */
@Composable
fun TableActionsBar(
    modifier: Modifier = Modifier,
    config: ConfigItemInfo
) {
    // Clip comes before background, so the gray fill follows the 4 dp rounded corners; with the
    // order reversed, the fill would draw square.
    val paddedModifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(4.dp))
        .background(colorResource(id = R.color.gray_edit_parameters_normal))
    // Vertical centering keeps the 32 dp icon level with the text column, whose height depends on
    // the two text lines.
    Row(
        modifier = paddedModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon
        Icon(
            painter = painterResource(id = config.icon),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 24.dp)
                .size(32.dp)
        )
        // Column of text
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(start = 24.dp, end = 16.dp)
        ) {
            // Title
            Text(
                text = config.title,
                modifier = Modifier.fillMaxWidth(),
                style = ShopUiHelper.priceTextStyleBase()
            )
            // Subtitle
            Text(
                text = config.subtitle,
                modifier = Modifier.fillMaxWidth(),
                style = ShopUiHelper.titleTextStyleGray()
            )


        }
    }
}
