/*
 * Holds a ready-made lazy-list item content for the case with no historical records: a white box
 * that fills the available space with a centered message. Because it is a val on an object, every
 * caller shares the same lambda instance.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import com.proyecto.easyfitmx.R

object NotHistoricalLambdas {
    val notHistoricalContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(colorResource(R.color.white))
        ) {
            // The message is center-aligned, padded 48 dp at the sides and 64 dp above and below,
            // and drawn with the app's body text style.
            Text(
                text = stringResource(R.string.txt_msg_not_historical_registers),
                modifier = Modifier.align(Alignment.Center)
                    .padding(horizontal = 48.dp, vertical = 64.dp),
                textAlign = TextAlign.Center,
                style = bodyTextStyle(),
            )
        }
    }
}
