/*
 * Wraps a fixed set of app bar settings in a callable object, so that invoking it from a
 * composable forwards every stored value unchanged to ShopActionButton.
 */
package app.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.shop.ui.ShopActionButton

class AppBarContent(
    private val titleColor: Color,
    private val containerColor: Color,
    private val modifier: Modifier,
    private val icon: Painter,
    private val title: String,
    private val onBack: () -> Unit,
    private val showBackIcon: Boolean
) {
    /**
     * Must run inside a composition; each call draws one ShopActionButton with the values captured
     * at construction.
     */
    @Composable
    operator fun invoke() {
        ShopActionButton(
            titleColor = titleColor,
            containerColor = containerColor,
            modifier = modifier,
            icon = icon,
            title = title,
            onBack = onBack,
            showBackIcon = showBackIcon
        )
    }
}
