/*
 * Holds three optional texts. The title defaults to empty and the other two default to null.
 */
package app.config

data class TitleSubtitleAndDescriptionConfig(
    val title: String? = "",
    val subtitle: String? = null,
    val descripton: String? = null
)
