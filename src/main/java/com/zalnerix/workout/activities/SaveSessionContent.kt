/*
 * Builds the screen for saving a workout session to the user's workouts, using the navigation host
 * with the activity's view model. A successful save returns "WORKOUT_SAVED" set to true with
 * RESULT_OK. A photo request first stores the photo actions on the activity and then launches the
 * permission request. A permission request opens the system app details page when permissions were
 * permanently revoked, and otherwise asks for the required permissions again.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.exercise.SaveToMyWorkoutsNavHost
import app.permissions.PermissionState

internal class SaveSessionContent(
    private val activity: SaveWorkoutSessionActivity
) {

    @Composable
    operator fun invoke() {
        // rememberNavController keeps the same controller across recompositions.
        val navController = rememberNavController()
        SaveToMyWorkoutsNavHost(
            saveToMyWorkoutsViewModel = activity.viewModel,
            navController = navController,
            closeActivity = { activity.finish() },
            onClickSaved = {
                val intent = Intent()
                intent.putExtra("WORKOUT_SAVED", true)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            },
            openLoadPhoto = {
                activity.photoActions = it
                activity.permissionLauncher.launch(activity.requiredPermissions)
            },
            openRequestPermissions = {
                when (it) {
                    // Permanently revoked permissions can only be granted again from the app settings
                    PermissionState.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT -> {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // A "package" URI with this app's package name selects this app's details
                        // page.
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(intent)
                    }

                    else -> activity.permissionLauncher.launch(activity.requiredPermissions)
                }
            }
        )
    }

}
