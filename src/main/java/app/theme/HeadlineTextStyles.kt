package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.shop.ui.ShopUiHelper

// app.shop.ui.ShopUiHelper's styles under the names that the diary, video, search and workout
// screens import from this package.

@Composable
fun headlineTextStyleH4Gray(): TextStyle = ShopUiHelper.headlineTextStyleH4Gray()

@Composable
fun headlineTextStyleCenter(): TextStyle = ShopUiHelper.headlineTextStyleCenter()

/** The hint of an empty text field. */
@Composable
fun hintTextStyle(): TextStyle = ShopUiHelper.bodyTextStyleBase()

@Composable
fun BodyTextStyleGray(): TextStyle = ShopUiHelper.bodyTextStyleGray()

@Composable
fun CaptionTextStyleGrayAlt(): TextStyle = ShopUiHelper.captionTextStyleGrayAlt()

/** The text of an empty list. */
@Composable
fun emptyStateTextStyle(): TextStyle = ShopUiHelper.bodyTextStyleCenter()
