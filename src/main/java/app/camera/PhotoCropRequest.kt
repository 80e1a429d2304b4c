package app.camera

import android.net.Uri

/** A photo to crop, and how far (times) the member may zoom into it. */
data class PhotoCropRequest(val uri: Uri, val maxZoom: Int)
