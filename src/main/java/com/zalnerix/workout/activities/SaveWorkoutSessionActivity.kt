package com.zalnerix.workout.activities

import activityresult.PickImageContract
import activityresult.TakePhotoContract
import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseComposeActivity
import com.zalnerix.commonfunctions.composable.AppTheme
import contracts.PickDocumentContract
import contracts.RequestPermissionsContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import photo.PhotoSourceAction
import viewmodel.SaveWorkoutSessionViewModel

class SaveWorkoutSessionActivity : BaseComposeActivity() {

    private lateinit var binding: PhotoSourceAction
    private val viewModel: SaveWorkoutSessionViewModel by viewModel {
        // The intent must carry a "workoutId" string. Without it the view model cannot be created
        // and the activity fails on first use.
        parametersOf(intent.extras?.getString("workoutId")!!)
    }
    /**
     * From TIRAMISU on, image access uses READ_MEDIA_IMAGES. Earlier releases need
     * READ_EXTERNAL_STORAGE.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    private var imageUri: Uri? = null
    /**
     * A cancelled capture or a null imageUri is ignored.
     */
    private val cameraLauncher = registerForActivityResult(TakePhotoContract()) { success ->
        if (success && imageUri != null) viewModel.onImageSelected(imageUri!!)
    }

    /**
     * A dismissed picker returns null, which is ignored.
     */
    private val galleryLauncher = registerForActivityResult(PickImageContract()) { uri ->
        if (uri != null) viewModel.onImageSelected(uri)
    }

    private val documentLauncher = registerForActivityResult(PickDocumentContract()) { uri ->
        if (uri != null) viewModel.onImageSelected(uri)
    }

    private val permissionLauncher = registerForActivityResult(RequestPermissionsContract()) { resultMap ->
        val result = resultMap.entries.firstOrNull { requiredPermissions.contains(it.key) }
        if (result != null && result.value) {
            if (result.key == Manifest.permission.CAMERA) {
                viewModel.openCamera()
            } else if (result.key == Manifest.permission.READ_MEDIA_IMAGES || result.key == Manifest.permission.READ_EXTERNAL_STORAGE) {
                viewModel.openGallery()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                SaveSessionContent(viewModel = viewModel)
            }
        }
    }
}
