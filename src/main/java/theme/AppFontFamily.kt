package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font for text fields: the device's default font. */
val appFontFamily: FontFamily = FontFamily.Default

/** The fonts of app.shop.ui.ShopUiHelper's text styles: each is the app's font. */
object AppFonts {
    val body: FontFamily = appFontFamily
    val label: FontFamily = appFontFamily
    val headline: FontFamily = appFontFamily
}
