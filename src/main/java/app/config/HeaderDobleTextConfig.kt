package app.config

import com.proyecto.easyfitmx.R

/**
 * Configuration for a header with two lines of text.
 *
 * @param title The first line of text.
 * @param subtitle The second line of text.
 * @param color Color resource of the header.
 * @param textColor Color resource of the text.
 */
data class HeaderDobleTextConfig(
    val title: String? = "",
    val subtitle: String? = "",
    val color: Int = R.color.gray,
    val textColor: Int = R.color.black
)
