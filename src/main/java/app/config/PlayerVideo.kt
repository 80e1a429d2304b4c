/*
 * Two nullable video URLs, one custom and one basic.
 */
package app.config

data class PlayerVideo(
    val urlCustom: String?,
    val urlBasic: String?
)
