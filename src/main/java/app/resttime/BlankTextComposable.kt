/*
 * Holds a reusable composable that reserves a 24 dp square showing only a centred space.
 */
package app.resttime

import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object BlankTextComposable {
    /**
     * Created when the object initialises, so every caller receives the same lambda instance.
     */
    val instance: @Composable () -> Unit = {
        Text(
            text = " ",
            modifier = Modifier.size(24.dp),
            textAlign = TextAlign.Center
        )
    }
}
