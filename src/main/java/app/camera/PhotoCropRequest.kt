package app.camera

import android.net.Uri

/** A photo to crop, and the editor's crop mode for it (EditImageActivity's: 1 profile, 2 avatar, 3 free). */
data class PhotoCropRequest(val uri: Uri, val cropMode: Int)
