/*
 * Draws text in ShopUiHelper's base body style, with no modifier or color override, so the
 * caller's layout alone decides its placement.
 */
package app.centers.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.shop.ui.ShopUiHelper

class SubtitleText(
    private val text: String,
    private val style: Int
) {
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            style = ShopUiHelper.bodyTextStyleBase()
        )
    }
}
