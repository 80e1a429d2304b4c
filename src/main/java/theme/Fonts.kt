package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's text font: the device's default one. */
val appFontFamily: FontFamily = FontFamily.Default
