package app.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.config.ButtonContentLambda
import app.theme.bodyTextStyle

/**
 * A button of a two-button bar: outlined in [color1] when both colours are the same, otherwise
 * filled with [color2] and written in white; [painter] goes before the [text]. A disabled one is
 * grey.
 */
@Composable
fun DialogActionButton(
    color1: Color,
    color2: Color,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    if (color1 == color2) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.dp, if (enabled) color1 else Color.Gray),
            content = ButtonContentLambda(painter, text, if (enabled) color1 else Color.Gray, bodyTextStyle(), enabled)
        )
    } else {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = color2, disabledBackgroundColor = Color.LightGray),
            content = ButtonContentLambda(painter, text, if (enabled) Color.White else Color.DarkGray, bodyTextStyle(), enabled)
        )
    }
}
