/*
 * Lets the user attach a photo to a saved workout session, either taken with the camera or picked
 * from the gallery. The Compose content from SaveSessionContent runs inside ScreenScaffold. Every
 * launcher is registered as a field, before the activity starts, as the Activity Result API
 * requires. A permission grant opens the camera or the picker for the source held in photoActions,
 * and each image URI that comes back goes to viewModel.onImageSelected.
 */
package com.zalnerix.workout.activities

import app.camera.PhotoCropContract
import app.camera.TakePhotoContract
import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseComposeActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.workout.ui.PhotoSourceAction
import app.workout.coroutines.SaveToMyWorkoutsViewModel

class SaveWorkoutSessionActivity : BaseComposeActivity() {

    companion object {
        const val NO_POSITION = -1
    }

    internal lateinit var photoActions: PhotoSourceAction
    @JvmField
    internal val viewModelDelegate = viewModel<SaveToMyWorkoutsViewModel> {
        // The !! throws on the first access of viewModel when the intent has no "workoutId"
        // string.
        parametersOf(intent.extras?.getString("workoutId")!!)
    }
    internal val viewModel: SaveToMyWorkoutsViewModel by viewModelDelegate
    /**
     * Index 0 is the camera permission and index 1 the image-reading one, READ_MEDIA_IMAGES from
     * API 33 (TIRAMISU) and READ_EXTERNAL_STORAGE below it; permissionLauncher picks by this
     * order.
     */
    internal val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * Set by openCamera just before launching, because the camera's result reports only success
     * and carries no URI.
     */
    @JvmField internal var imageUri: Uri? = null
    @JvmField internal val cameraLauncher = registerForActivityResult(TakePhotoContract()) { success ->
        if (success && imageUri != null) viewModel.onImageSelected(imageUri!!)
    }

    /**
     * uri is null when the user leaves the picker without choosing an image.
     */
    @JvmField internal val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) viewModel.onImageSelected(uri)
    }

    /** The crop of a photo taken or picked (app/args ResultCallback 10, app/callbacks2 kind 13). */
    @JvmField internal val documentLauncher = registerForActivityResult(PhotoCropContract()) { uri ->
        if (uri != null) viewModel.onImageSelected(uri)
    }

    /**
     * Only the entry for the chosen source counts, so a denial or a missing entry opens nothing;
     * photoActions is lateinit and must be set before this result arrives.
     */
    internal val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
        // The permission of the source the member chose: the camera's, or the images' for the gallery.
        val result = resultMap.entries.firstOrNull { it.key == requiredPermissions[if (photoActions == PhotoSourceAction.TakePhotoAction) 0 else 1] }
        if (result != null && result.value) {
            if (result.key == Manifest.permission.CAMERA) {
                openCamera()
            } else if (result.key == Manifest.permission.READ_MEDIA_IMAGES || result.key == Manifest.permission.READ_EXTERNAL_STORAGE) {
                openGallery()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                SaveSessionContent(this)()
            }
        }
    }

    /** The device's camera, writing into a new file of the app. */
    private fun openCamera() {
        // The URI is kept in imageUri so that cameraLauncher's callback can pass the written file
        // on.
        imageUri = viewModel.newPhotoUri()
        cameraLauncher.launch(imageUri!!)
    }

    /** The device's picker of images. */
    private fun openGallery() {
        // ImageOnly limits the picker to images, which matches the image-reading permission
        // requested for this source.
        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
