/*
 * Draws the drawable resource given by textRes as an Image inside a Row that takes the caller's
 * modifier. The empty content description gives the image no spoken label.
 */
package app.resttime

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun LabeledText(modifier: Modifier = Modifier, textRes: Int) {
    Row(modifier = modifier) {
        Image(
            painter = painterResource(id = textRes),
            contentDescription = "",
        )
    }
}
