/*
 * Draws an outlined Material button whose border, content color and text style are all chosen from
 * one ButtonState. The caller's color is used for the disabled look and for the optional progress
 * spinner. When the spinner is shown, it sits to the left of centered text.
 */
package app.config

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import theme.headlineTextStyleH5
import theme.titleTextStyleBase

@Composable
fun outlinedTextButton(
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
    textButton: String,
    color: Color,
    state: ButtonState,
    onClickButton: () -> Unit
) {

    // Only DISABLE and DISABLED block clicks. PRIMARY and SECONDARY both stay clickable.
    val enableButton = state != ButtonState.DISABLE && state != ButtonState.DISABLED

    // Disabled states use the caller's color for the border. PRIMARY/ENABLED and SECONDARY take
    // fixed resource colors and ignore the color argument here.
    val colorBorder = when (state) {
        ButtonState.DISABLE, ButtonState.DISABLED -> color
        ButtonState.PRIMARY, ButtonState.ENABLED -> colorResource(id = R.color.gray_tint_icon)
        ButtonState.SECONDARY -> colorResource(id = R.color.lightGrayButton)
    }

    // Becomes the button's content color. For disabled states it is the caller's color at 30%
    // alpha, so opaque red becomes red at alpha 0.3. The disabled and SECONDARY text styles below
    // set their own color, and the Text uses that color instead.
    val colorTextButton = when (state) {
        ButtonState.DISABLE, ButtonState.DISABLED -> color.copy(alpha = 0.3f)
        ButtonState.PRIMARY, ButtonState.ENABLED -> colorResource(id = R.color.white)
        ButtonState.SECONDARY -> colorResource(id = R.color.gray)
    }

    OutlinedButton(
        modifier = modifier,
        onClick = onClickButton,
        enabled = enableButton,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, colorBorder),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = colorTextButton)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In every state the spinner uses the caller's color at a fixed 18dp. That width is
            // matched by the text's end padding below.
            if (showIcon) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = color,
                    strokeWidth = 2.dp
                )
            }
            val textStyle = when (state) {
                ButtonState.DISABLE, ButtonState.DISABLED -> titleTextStyleBase().copy(color = color, fontWeight = FontWeight.Bold)
                ButtonState.PRIMARY, ButtonState.ENABLED -> headlineTextStyleH5()
                ButtonState.SECONDARY -> titleTextStyleBase()
                    .copy(color = colorResource(id = R.color.lightGrayButton))
                    .copy(fontWeight = FontWeight.Bold)
            }
            // weight(1f) lets the text fill the row after the spinner. The 18dp end padding
            // offsets the 18dp spinner, so the centered text stays centered across the whole
            // button.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = if (showIcon) 18.dp else 0.dp),
                text = textButton,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }
}
