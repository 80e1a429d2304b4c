/*
 * Shows a duration as one centred line of headline-styled text across the full width, with the
 * text produced by formatDuration.
 */
package app.intervals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.shop.ui.ShopUiHelper
import app.time.MutableDuration
import ki.TimeValue
import app.time.formatDuration

@Composable
fun HoursPicker(
    modifier: Modifier = Modifier,
    time: TimeValue = MutableDuration()
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The cast means time must actually be a MutableDuration; any other TimeValue
        // implementation makes this throw ClassCastException.
        Text(
            text = formatDuration(time as MutableDuration),
            style = ShopUiHelper.headlineTextStyleH4()
        )
    }
}
