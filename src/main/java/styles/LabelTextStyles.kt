package styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.shop.ui.ShopUiHelper

/** app.shop.ui.ShopUiHelper's base label style, under the name the block name dialog imports. */
@Composable
fun labelTextStyleBase(): TextStyle = ShopUiHelper.labelTextStyleBase()
