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
 * filled with [color1] and written in [color2]; [painter] goes before the [text].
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
            border = BorderStroke(1.dp, color1),
            content = ButtonContentLambda(painter, text, color1, bodyTextStyle(), enabled)
        )
    } else {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = color1),
            content = ButtonContentLambda(painter, text, color2, bodyTextStyle(), enabled)
        )
    }
}
