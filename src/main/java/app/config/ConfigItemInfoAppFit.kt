/*
 * Icon drawable, title and subtitle; the icon defaults to the clock drawable.
 */
package app.config

import com.proyecto.easyfitmx.R

data class ConfigItemInfoAppFit(
    val icon: Int = R.drawable.ic_clock,
    val title: String = "",
    val subtitle: String = "",
)
