package config

import android.content.Context
import androidx.core.content.ContextCompat
import com.proyecto.easyfitmx.R

/** The centre's colours and sign-up limits, as stored from its settings. */
class AgeBounds(context: Context) {

    private val settings = context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE)
    private val defaultPrimary = ContextCompat.getColor(context, R.color.colorPrimary)

    fun primaryColor(): Int = settings.getInt("primaryColor", defaultPrimary)
}
