/*
 * Builds a button-content lambda for RowScope that shows the given text in the given colour, using
 * the shared button text style.
 */
package app.config

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.TextStyles

fun OutlinedButtonContent(
    text: String,
    color: Color
    ): @Composable RowScope.() -> Unit = {
        Text(
            text = text,
            color = color,
            style = TextStyles.buttonTextStyle()
            )
    }
