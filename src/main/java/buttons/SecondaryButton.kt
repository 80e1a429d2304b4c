/*
 * Draws an outlined Material button with a one-dp border, full width with horizontal padding only,
 * and passes clicks to the caller's handler.
 */
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The screen's second button: [text] outlined in [bgColor]. */
@Composable
fun SecondaryButton(bgColor: Color, text: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), border = BorderStroke(1.dp, bgColor)) {
        // The label reuses bgColor, so one colour sets both the border and the text.
        Text(text, color = bgColor)
    }
}
