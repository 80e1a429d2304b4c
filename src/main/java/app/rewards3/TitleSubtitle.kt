/*
 * Draws a box with a fixed 100 dp height and a gray, 6 dp rounded background, holding a title
 * above a subtitle, both centered vertically. The caller's modifier comes first, so its size or
 * padding settings come before the fixed height and background.
 */
package app.rewards3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import app.theme.headlineTextStyleCenter
import app.theme.headlineTextStyleH4Gray
import com.proyecto.easyfitmx.R

@Composable
fun TitleSubtitle(
    modifier: Modifier = Modifier,
    textTitle: String,
    textSubtitle: String,
    isGrayTitle: Boolean = true
) {
    Column(
        modifier = modifier
            .height(100.dp)
            .background(
                color = colorResource(id = R.color.gray),
                shape = RoundedCornerShape(6.dp)
            ),
        verticalArrangement = Arrangement.Center
    ) {
        // softWrap is false, so text breaks only at explicit line breaks. The title allows two
        // lines and the subtitle one, and any overflow ends in an ellipsis. isGrayTitle defaults
        // to true, which picks the gray H4 style, and false switches to the centered headline
        // style.
        Text(
            text = textTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.margin_general_medium)),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = if (isGrayTitle) headlineTextStyleH4Gray() else headlineTextStyleCenter()
        )
        Text(
            text = textSubtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.margin_general_medium)),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = ShopUiHelper.captionTextStyleGrayAlt()
        )
    }
}
