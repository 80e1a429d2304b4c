/*
 * Draws a full-width gray row with rounded corners: a gray label with a value beside it. Unlike
 * LabeledText it takes no unit, and it pads the row itself on all sides rather than relying on the
 * label's padding.
 */
package app.resttime

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import app.shop.ui.priceTextStyleGray
import app.shop.ui.subtitleTextStyleBase
import com.proyecto.easyfitmx.R

@Composable
fun LabeledValue(modifier: Modifier = Modifier, labelItem: String, value: String){
    // The padding comes after clip and background, so the rounded gray fill covers the whole row.
    // The 16dp horizontal and 10dp vertical inset applies only to the texts.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4))
            .background(colorResource(R.color.gray_edit_parameters_normal))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        Text(
            text = labelItem,
            style = priceTextStyleGray(),
        )
        // Only the value carries start padding, so the 8dp gap falls between label and value.
        Text(
            text = value,
            modifier = Modifier.padding(start = 8.dp),
            style = subtitleTextStyleBase()
        )
    }
}
