/*
 * Shows a title in gray body text inside a Box and can overlay a red heart icon in the bottom-end
 * corner. Nothing else is drawn, and no state is kept.
 */
package app.resttime

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

@Composable
fun titleWithHeart(title: String, isHeart: Boolean = false) {
    // A Box rather than a Column lets the heart draw over the text area instead of stacking below
    // it.
    Box {
        Column(modifier = Modifier.fillMaxSize()) {
            // Long titles stop at three lines and end with an ellipsis, with 16dp padding on every
            // side.
            Text(
                modifier = Modifier.padding(16.dp),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = ShopUiHelper.bodyTextStyleGray()
            )
        }
        // With the default isHeart = false only the text is drawn. When true, the icon is composed
        // after the text, so it sits on top, inset 8dp from the right and bottom edges.
        if (isHeart) {
            Icon(
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .align(Alignment.BottomEnd),
                painter = painterResource(id = R.drawable.ic_heart),
                contentDescription = "",
                tint = colorResource(id = R.color.status_red),
            )
        }
    }
}
