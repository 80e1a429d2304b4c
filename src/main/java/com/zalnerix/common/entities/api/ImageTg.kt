package com.zalnerix.common.entities.api

/** An image as the server sends it. */
data class ImageTg(val url: String?)
