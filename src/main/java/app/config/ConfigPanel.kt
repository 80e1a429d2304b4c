/*
 * Draws a fixed-height row of three identical rounded grey boxes, filling each with the head,
 * title and footer strings of the left, center and right entries of a ConfigThreeBoxData. The
 * composable only reads the data and holds no state, so a new configData on recomposition simply
 * redraws the texts. The three Column blocks repeat the same modifier chain and text layout, so a
 * change to box size, colour or text style must be made in all three to keep them matching.
 */
package app.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

@Composable
fun ConfigPanel(
    modifier: Modifier = Modifier,
    configData: ConfigThreeBoxData
) {
    // The row is 96dp tall, and SpaceBetween pins the first box to the start and the last to the
    // end, splitting the leftover width into two equal gaps; on a 360dp row, 360 minus 3 × 97
    // leaves 69dp, so each gap is 34.5dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(96.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The clip comes before the background so the grey fill takes the 4dp rounded corners; in
        // the reverse order the fill would draw square corners. fillMaxHeight makes every box the
        // full 96dp tall.
        Column(
            modifier = Modifier
                .width(97.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.gray_edit_parameters_normal)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The texts stack from the top with no vertical arrangement, so any height left after
            // the 8dp top and bottom paddings collects below the footer.
            Text(
                configData.leftBox.headText,
                modifier = Modifier.padding(top = 8.dp),
                style = ShopUiHelper.priceTextStyleBase()
            )
            Text(
                configData.leftBox.titleText,
                style = ShopUiHelper.headlineTextStyleH4()
            )
            Text(
                configData.leftBox.footerText,
                modifier = Modifier.padding(bottom = 8.dp),
                style = ShopUiHelper.priceTextStyleBase()
            )
        }
        Column(
            modifier = Modifier
                .width(97.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.gray_edit_parameters_normal)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                configData.centerBox.headText,
                modifier = Modifier.padding(top = 8.dp),
                style = ShopUiHelper.priceTextStyleBase()
            )
            Text(
                configData.centerBox.titleText,
                style = ShopUiHelper.headlineTextStyleH4()
            )
            Text(
                configData.centerBox.footerText,
                modifier = Modifier.padding(bottom = 8.dp),
                style = ShopUiHelper.priceTextStyleBase()
            )
        }
        Column(
            modifier = Modifier
                .width(97.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.gray_edit_parameters_normal)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                configData.rightBox.headText,
                modifier = Modifier.padding(top = 8.dp),
                style = ShopUiHelper.priceTextStyleBase()
            )
            Text(
                configData.rightBox.titleText,
                style = ShopUiHelper.headlineTextStyleH4()
            )
            Text(
                configData.rightBox.footerText,
                modifier = Modifier.padding(bottom = 8.dp),
                style = ShopUiHelper.priceTextStyleBase()
            )
        }
    }
}
