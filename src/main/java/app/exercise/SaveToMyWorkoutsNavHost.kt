package app.exercise

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.common.PermissionRequest
import app.workout.save.SaveToMyWorkoutsViewModel
import app.workout.ui.PhotoSourceAction
import app.workout.ui.SaveToMyWorkoutsScreen

/**
 * This host has one destination. Closing, saving, photo loading and permission requests are all
 * handed back to the caller.
 */
@Composable
internal fun SaveToMyWorkoutsNavHost(
    saveToMyWorkoutsViewModel: SaveToMyWorkoutsViewModel,
    navController: NavHostController,
    closeActivity: () -> Unit,
    onClickSaved: () -> Unit,
    openLoadPhoto: (PhotoSourceAction?) -> Unit,
    openRequestPermissions: (PermissionRequest?) -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = SaveToMyWorkoutsEvents.saveToMyWorkoutsEvent.route
    ) {
        androidx.activity.l_2.v(this, SaveToMyWorkoutsEvents.saveToMyWorkoutsEvent) {
            SaveToMyWorkoutsScreen(
                saveToMyWorkoutsViewModel,
                onClose = closeActivity,
                onClickSaved = onClickSaved,
                openRequestPermissions = openRequestPermissions,
                openLoadPhoto = openLoadPhoto
            )
        }
    }
}
