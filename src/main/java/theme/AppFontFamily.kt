package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font for text fields: the device's default font. */
val appFontFamily: FontFamily = FontFamily.Default
