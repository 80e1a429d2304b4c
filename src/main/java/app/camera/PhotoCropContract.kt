package app.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/** Crops a photo to a round face in the image cropper; the cropped photo, or null when cancelled. */
class PhotoCropContract : ActivityResultContract<PhotoCropRequest, Uri?>() {

    private val cropper = CropImageContract()

    override fun createIntent(context: Context, input: PhotoCropRequest): Intent =
        cropper.createIntent(
            context,
            CropImageContractOptions(
                input.uri,
                CropImageOptions(cropShape = CropImageView.CropShape.OVAL, fixAspectRatio = true, maxZoom = input.maxZoom)
            )
        )

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        cropper.parseResult(resultCode, intent).takeIf { it.isSuccessful }?.uriContent
}
