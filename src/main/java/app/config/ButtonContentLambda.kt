/*
 * Builds the content lambda for a button as a row holding an optional 24dp icon followed by text.
 * The lambda runs in the button's RowScope and draws its own inner Row that fills the width. The
 * text takes the rest of that row and is centered within it.
 */
package app.config

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

/**
 * Button content: an optional icon, tinted gray when disabled, followed by centered text.
 */
internal fun ButtonContentLambda(
    icon: Painter?,
    text: String,
    contentColor: Color,
    textStyle: TextStyle,
    enabled: Boolean
): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon, the text takes the full width, so it is centered on the whole button.
        if (icon != null) {
            // The enabled flag only changes the icon tint; the text keeps contentColor in both
            // states.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (enabled) contentColor else colorResource(id = R.color.gray_tint_icon)
            )
        }
        // The 16dp vertical padding on the text sets the height of the content.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            color = contentColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
