package theme

import android.content.Context
import androidx.compose.ui.graphics.Color

/**
 * The centre's colours as the last log-in stored them (CENTER_SETTINGS primaryColor). Each read
 * goes to the preferences, so a colour stored later shows on the next read.
 */
class AppTheme(context: Context) {

    private val preferences = context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE)

    /** The colour the home screen tints its selected tab with. */
    val customColor: ThemeColor
        get() = ThemeColor(preferences.getInt("primaryColor", DEFAULT_COLOR))

    /** The colour of the secondary screens' accents (buttons, date labels). */
    val mainColor: ThemeColor
        get() = ThemeColor(preferences.getInt("primaryColor", DEFAULT_COLOR))

    /** The centre's corporate colour (lists and loaders of the rewards). */
    val corporateColor: ThemeColor
        get() = ThemeColor(preferences.getInt("primaryColor", DEFAULT_COLOR))

    private companion object {
        const val DEFAULT_COLOR = 0xFF1E88E5.toInt()
    }
}

/** One colour of the theme, as an ARGB int or as a Compose colour. */
class ThemeColor(private val value: Int) {
    fun argb(): Int = value
    fun color(): Color = Color(value)
    fun toColor(): Color = Color(value)

    /** The colour of a text on this colour. */
    fun textColor(): Color = Color.White
    fun asColor(): Color = Color(value)
}
