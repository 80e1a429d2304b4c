package com.zalnerix.common.entities.api

/**
 * A virtual class: its title ("Activity | Subtitle"), description, pictures and the [url] that
 * plays it; a premium class ([isFree] false) comes without its url for a member without the
 * premium service. [isValidated]: the member has validated having done it.
 */
data class Video(
    val idVideo: Int,
    val title: String?,
    val description: String?,
    val url: String?,
    val isFree: Boolean,
    val isValidated: Boolean,
    val image: VideoImage,
    val imageSecondary: VideoImage?
)

/** A picture of a virtual class, by its URL. */
data class VideoImage(val url: String?)

/** A category of virtual classes with its classes. */
data class Category(
    val title: String?,
    val videos: List<Video>?
)
