package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.shop.ui.ShopUiHelper

/** A list row's title. */
@Composable
fun itemTitleStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color.Black, fontFamily = appFontFamily)

/** A list row's second line. */
@Composable
fun itemSubtitleStyle(): TextStyle = TextStyle(fontSize = 14.sp, color = Color.DarkGray, fontFamily = appFontFamily)

// app.shop.ui.ShopUiHelper's styles under the names that the config buttons and cards import.

@Composable
fun titleTextStyleBase(): TextStyle = ShopUiHelper.titleTextStyleBase()

@Composable
fun headlineTextStyleH4(): TextStyle = ShopUiHelper.headlineTextStyleH4()

@Composable
fun headlineTextStyleH5(): TextStyle = ShopUiHelper.headlineTextStyleH5()
