/*
 * Shows a record summary as a centred heading above a row of three equal grey tiles for volume,
 * intensity and total, each with a number over its unit label. All values come straight from
 * dataConfig and settings, so the layout holds no state of its own and simply redraws when those
 * inputs change. Each unit label comes from a resource id on the record's type, unless the
 * regional check below swaps in the settings' weight text.
 */
@file:JvmName("RecordSummaryScreen")

package app.resttime

import androidx.activity.roundTo
import androidx.activity.toDecimalString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

import app.shop.ui.ShopUiHelper

@Composable
fun showRecordSummary(modifier: Modifier = Modifier, dataConfig: SeriesRecordConfig,
    settings: RegionalConfigurationDataSettings
) {
    // Outside centimetre regions the regional weight label replaces the record's own unit
    val km = settings.centimetersText != "cm"
    // The caller's modifier applies only to this outer column; the heading, row and tiles each
    // build their own from Modifier.
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.txt_your_record),
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = ShopUiHelper.bodyTextStyleGray()
        )

        // SpaceBetween puts the first and last tiles at the edges and splits the spare width
        // between the two gaps around the fixed 97dp tiles.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // clip comes before background so that the grey fill takes the 4dp rounded corners; in
            // the other order the fill would stay square.
            Column(
                modifier = Modifier
                    .width(97.dp)
                    .height(88.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.gray_edit_parameters_normal)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The value is turned into a Double before roundTo(2) and toDecimalString, while
                // the total tile below uses roundTo(1) instead.
                Text(
                    text = dataConfig.volumenValue.toDouble().roundTo(2).toDecimalString(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = ShopUiHelper.headlineTextStyleH4()
                )
                // The volume unit always comes from the record's own type, because only the
                // intensity and total labels follow the km check.
                Text(
                    text = stringResource(dataConfig.volumenType.resourceString),
                    style = ShopUiHelper.priceTextStyleBase()
                )
            }

            Column(
                modifier = Modifier
                    .width(97.dp)
                    .height(88.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.gray_edit_parameters_normal)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = dataConfig.intensityValue.toDouble().roundTo(2).toDecimalString(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = ShopUiHelper.headlineTextStyleH4()
                )
                // Uses the same km choice as the total tile, so the intensity and total units
                // always match.
                Text(
                    text = if (km) settings.kilogramsText else stringResource(dataConfig.intensityType.resourceString),
                    style = ShopUiHelper.priceTextStyleBase()
                )
            }

            Column(
                modifier = Modifier
                    .width(97.dp)
                    .height(88.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.gray_edit_parameters_normal)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = dataConfig.totalValue.roundTo(1).toDecimalString(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = ShopUiHelper.headlineTextStyleH4()
                )
                // The chosen unit text is passed as the format argument of txt_total_kg, so with
                // km true, settings.kilogramsText fills its placeholder.
                Text(
                    text = stringResource(
                        R.string.txt_total_kg,
                        if (km) settings.kilogramsText else stringResource(dataConfig.intensityType.resourceString)
                    ),
                    style = ShopUiHelper.priceTextStyleBase()
                )
            }
        }
    }
}
