/*
 * Pairs the preview image settings with the video settings for one player.
 */
package app.config

data class PlayerComponentConfig(
    val image: PlayerPreviewImage,
    val video: PlayerVideo
)
