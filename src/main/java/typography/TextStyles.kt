package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.shop.ui.ShopUiHelper

/** app.shop.ui.ShopUiHelper's styles under the name that the outlined and text buttons use. */
object TextStyles {
    @Composable
    fun subtitleTextStyleCenterAlt(): TextStyle = ShopUiHelper.subtitleTextStyleCenterAlt()
}
