/*
 * Draws a full-width gray row with rounded corners: a gray label followed by a value and its unit.
 * IntensityItem and VolumeItem both send their mapped text and unit through it.
 */
package app.resttime

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
fun LabeledText(modifier: Modifier = Modifier, value:String, label: String, unit: String = ""){
    // The vertical padding comes after background, so the gray fill covers the full height while
    // the content is inset. Horizontal spacing comes from the label's own padding instead.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4))
            .background(colorResource(R.color.gray_edit_parameters_normal))
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        Text(
            text = label,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            style = priceTextStyleGray())
        // Two spaces separate value and unit. With the default empty unit the text still ends in
        // those spaces, e.g. value "12" gives "12  ".
        Text(
            text = "$value  $unit",
            style = subtitleTextStyleBase()
        )

        // The weighted spacer takes the leftover width, keeping both texts packed at the start.
        Spacer(Modifier.weight(1f))
    }
}
