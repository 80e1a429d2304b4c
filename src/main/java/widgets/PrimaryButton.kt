/*
 * Wraps a Material Button so every main action fills the width and shows the caller's background
 * colour with white text.
 */
package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The screen's main action: a full-width button in [color] with white text. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, color: Color, enabled: Boolean = true) {
    // With enabled false, the button draws with ButtonDefaults' disabled colours instead of color
    // and ignores clicks.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = Color.White)
    ) {
        Text(text)
    }
}
