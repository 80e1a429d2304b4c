/*
 * Draws a button label as text tinted with the given color over ShopUiHelper's base subtitle
 * style. The explicit color takes precedence over any color in the style, unless it is
 * Color.Unspecified.
 */
package app.centers.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.shop.ui.ShopUiHelper

class ButtonLabelWithColor(
    private val symbol: Int,
    private val text: String,
    private val color: Color
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text,
            color = color,
            style = ShopUiHelper.subtitleTextStyleBase()
        )
    }
}
