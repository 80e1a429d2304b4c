/*
 * Immutable head, title and footer texts, each defaulting to empty.
 */
package app.config

data class ConfigBoxData(
    val headText: String = "",
    val titleText: String = "",
    val footerText: String = ""
)
