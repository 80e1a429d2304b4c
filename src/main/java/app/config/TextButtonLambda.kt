/*
 * Draws a title as row-scoped slot content in the shop's text-button style. The enabled flag only
 * picks the colour: tint, read as packed Compose Color bits, when true.
 */
package app.config

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.proyecto.easyfitmx.R
import app.shop.ui.ShopUiHelper

class TextButtonLambda(
    val enabled: Boolean,
    val tint: Long,
    val title: String,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        val subtitleStyle = ShopUiHelper.textButtonStyle()
        Text(
            title,
            color =
                if (enabled) {
                    Color(tint.toULong())
                } else {
                    // When the label is disabled, tint is ignored. This changes only the colour
                    // and does not block any click on the enclosing button.
                    colorResource(
                        R.color.block_band,
                    )
                },
            style = subtitleStyle,
        )
    }
}
