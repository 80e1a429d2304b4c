/*
 * Two nullable image URLs, one custom and one basic, for a preview.
 */
package app.config

data class PlayerPreviewImage(
    val urlCustom: String?,
    val urlBasic: String?
)
