/*
 * Draws a filled Material button that passes clicks to the caller's handler. When disabled, it
 * shows a light-grey background whatever backgroundColor was given.
 */
package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The screen's main button: [text] in [textColor] on [backgroundColor]. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth().padding(16.dp),
    backgroundColor: Color,
    textColor: Color,
    enabled: Boolean = true
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, disabledBackgroundColor = Color.LightGray)
    ) {
        // The label uses textColor only while enabled. When disabled it is dark grey, so both
        // disabled colours are fixed here rather than by the caller.
        Text(text, color = if (enabled) textColor else Color.DarkGray)
    }
}
