/*
 * Compose buttons for configuration screens: ConfigButton passes its arguments to
 * ConfigItemCardLayout, which draws a full-width Material button with one text label.
 */
package app.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

/**
 * buttonShowIcon also picks the default label style color: transparent when true, the gray icon
 * tint otherwise.
 */
@Composable
fun ConfigItemCardLayout(
    modifier: Modifier = Modifier,
    buttonText: String,
    contentModifier: Modifier? = null,
    textColor: Long,
    backgroundColor: Long,
    buttonShowIcon: Boolean = true,
    icon: TextStyle = TextStyle.Default.copy(
        if (buttonShowIcon) Color.Transparent else colorResource(R.color.gray_tint_icon)
    ),
    onClick: () -> Unit,
) {
    // Arguments go by position: buttonShowIcon fills the enabled slot, with no interaction source
    // or border, 3dp elevation and corners rounded by 5 percent.
    Button(
        onClick,
        modifier.background(
            Color.Transparent).fillMaxWidth(),
        buttonShowIcon,
        null,
        ButtonDefaults.elevation(3.dp),
        RoundedCornerShape(5),
        null,
        ButtonDefaults.buttonColors(
            Color(textColor),
            colorResource(R.color.corporate_text_color),
        ),
    ) {
        // buttonColors makes textColor the button's background and backgroundColor this label's
        // color; both are ARGB Longs such as 0xFF000000.
        Text(
            text = buttonText,
            modifier = contentModifier ?: Modifier,
            color = Color(backgroundColor),
            style = icon,
        )
    }
}
@Composable
fun ConfigButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    contentModifier: Modifier? = null,
    textColor: Long,
    backgroundColor: Long,
    onClickButton: () -> Unit,
) {

    // buttonShowIcon stays at its default of true, so the button is enabled.
    ConfigItemCardLayout(
        modifier = modifier,
        contentModifier = contentModifier,
        buttonText = buttonText,
        onClick = onClickButton,
        textColor = textColor,
        backgroundColor = backgroundColor,
    )
}
