/*
 * Draws a button label as plain text in ShopUiHelper's subtitleTextStyleGrayAlt style. As a
 * RowScope extension, it can only be invoked inside a row-scoped block such as a button's content.
 */
package app.centers.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.shop.ui.ShopUiHelper

class ButtonLabel(
    private val text: String,
    private val style: Int
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text,
            style = ShopUiHelper.subtitleTextStyleGrayAlt()
        )
    }
}
