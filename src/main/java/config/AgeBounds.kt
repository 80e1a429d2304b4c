package config

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.proyecto.easyfitmx.R
import ranges.HeightLimits

/** The centre's colours and sign-up limits, as stored from its settings. */
class AgeBounds(context: Context) {

    private val settings = context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE)
    private val defaultPrimary = ContextCompat.getColor(context, R.color.colorPrimary)
    private val defaultSecondary = ContextCompat.getColor(context, R.color.colorAccent)

    fun primaryColor(): Int = settings.getInt("primaryColor", defaultPrimary)

    fun secondaryColor(): Int = settings.getInt("secondaryColor", defaultSecondary)

    /** The primary colour as a Compose colour, for buttons and loaders. */
    fun primaryButtonColor(): Color = Color(primaryColor())

    /** The colour of a button's text on the primary colour. */
    fun primaryButtonTextColor(): Color = Color.White

    /** The primary colour as an ARGB long. */
    fun buttonColor(): Long = primaryColor().toLong() and 0xFFFFFFFFL

    fun buttonTextColor(): Long = 0xFFFFFFFFL

    /** The youngest and the oldest age the centre takes members at. */
    val minAge: Int
        get() = settings.getInt("minAge", 0)

    val maxAge: Int
        get() = settings.getInt("maxAge", 0)

    val heightLimits: HeightLimits
        get() = HeightLimits(settings.getInt("minHeight", 0), settings.getInt("maxHeight", 0))
}
