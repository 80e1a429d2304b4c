package app.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.zalnerix.commonfunctions.ui.EditImageActivity

/** Crops a photo in the app's image editor by its crop mode; the cropped photo, or null when cancelled. */
class PhotoCropContract : ActivityResultContract<PhotoCropRequest, Uri?>() {

    override fun createIntent(context: Context, input: PhotoCropRequest): Intent =
        Intent(context, EditImageActivity::class.java)
            .setData(input.uri)
            .putExtra(EditImageActivity.EXTRA_CROP_MODE, input.cropMode)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent?.data.takeIf { resultCode == Activity.RESULT_OK && it != Uri.EMPTY }
}
