/*
 * Draws a full-width gray band with rounded corners, holding a label stacked above a second line
 * of text. The label uses the band color and the text uses the gray subtitle style.
 */
package app.resttime

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.shop.ui.priceTextStyleBase
import app.shop.ui.subtitleTextStyleGray
import com.proyecto.easyfitmx.R

@Composable
fun LabeledBand(
    modifier: Modifier = Modifier,
    labelItem: String,
    textItem: String
){
    // clip comes before background, so the gray fill is cut to the rounded shape.
    // RoundedCornerShape(4) takes an Int, which Compose reads as a percent of the shorter side,
    // not as dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4))
            .background(colorResource(R.color.gray_edit_parameters_normal)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // The padding sits on the Column inside the background. The gray band therefore extends
        // 16dp past the text on each side and 8dp above and below it.
        Column(
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // copy keeps every other property of priceTextStyleBase and replaces only the color.
            Text(
                text = labelItem,
                style = priceTextStyleBase().copy(color = colorResource(R.color.block_band))
            )

            // The top padding puts an 8dp gap between the label and this line.
            Text(
                text = textItem,
                modifier = Modifier.padding(top = 8.dp),
                style = subtitleTextStyleGray()
            )
        }
    }

}
