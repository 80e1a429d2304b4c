/*
 * Hosts two Compose destinations in one NavHost. "registry" shows the registered face using the
 * activity's view model, and "capture" takes a new photo. Going to capture is single-top, so
 * repeated taps do not stack copies. After a photo, capture pops back to registry and keeps it on
 * the stack. Back from either screen finishes the activity rather than popping a destination.
 */
package com.zalnerix.facerecognition.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.faceid.FaceIdCaptureScreen
import app.faceid.FaceRecognitionContent
import base.BaseActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import faceviewmodel.FaceRecognitionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Face ID: the registered photo with its redo; without one, the instructions and the capture
 * open at once.
 */
class FaceRecognitionActivity : BaseActivity() {

    /**
     * Only the registry screen is given this view model; the capture screen does not receive it.
     */
    private val faceRecognitionViewModel: FaceRecognitionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                val navController = rememberNavController()
                NavHost(navController, startDestination = "registry") {
                    composable("registry") {
                        FaceRecognitionContent(
                            onBackPressed = { finish() },
                            onNavConfigFace = { navController.navigate("capture") { launchSingleTop = true } },
                            faceRecognitionViewModel = faceRecognitionViewModel
                        )
                    }
                    composable("capture") {
                        FaceIdCaptureScreen(
                            onBackPressed = { finish() },
                            onNavWithPhoto = { navController.popBackStack("registry", false) }
                        )
                    }
                }
            }
        }
    }
}
