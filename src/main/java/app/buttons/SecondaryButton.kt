/*
 * An outlined, rounded button whose border and text share one colour. It fills the width unless
 * the caller passes another modifier.
 */
package app.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The outlined button beside a main one (cancel, discard): [text] and border in [color]. */
@Composable
fun SecondaryButton(text: String, color: Color, onClick: () -> Unit, modifier: Modifier = Modifier.fillMaxWidth()) {
    // A passed modifier replaces the fillMaxWidth default instead of adding to it, so a caller
    // that still wants full width must include it.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, color)
    ) {
        Text(text, color = color)
    }
}
