/*
 * Each function only forwards to the ShopUiHelper function of the same name and adds nothing, so a
 * change made there reaches every screen that imports these.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// ShopUiHelper's text styles under the top-level names that the workout, home and rewards screens
// import from this package.

@Composable
fun titleTextStyle(): TextStyle = ShopUiHelper.titleTextStyle()

/**
 * Each wrapper is marked Composable, like the ShopUiHelper function it calls, so it can only be
 * called from composable code.
 */
@Composable
fun bodyTextStyle(): TextStyle = ShopUiHelper.bodyTextStyle()

@Composable
fun bodyTextStyleGray(): TextStyle = ShopUiHelper.bodyTextStyleGray()

@Composable
fun captionTextStyleGray(): TextStyle = ShopUiHelper.captionTextStyleGray()

@Composable
fun headlineTextStyleH4Gray(): TextStyle = ShopUiHelper.headlineTextStyleH4Gray()

@Composable
fun priceTextStyleBase(): TextStyle = ShopUiHelper.priceTextStyleBase()

@Composable
fun priceTextStyleGray(): TextStyle = ShopUiHelper.priceTextStyleGray()

@Composable
fun subtitleTextStyleBase(): TextStyle = ShopUiHelper.subtitleTextStyleBase()

@Composable
fun subtitleTextStyleGray(): TextStyle = ShopUiHelper.subtitleTextStyleGray()

@Composable
fun subtitleTextStyleGrayAlt(): TextStyle = ShopUiHelper.subtitleTextStyleGrayAlt()
