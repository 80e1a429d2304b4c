/*
 * Hosts a one-destination navigation graph for saving a workout, wiring the view model and the
 * activity-level callbacks into SaveToMyWorkoutsScreen. The start destination and the registered
 * tab come from the same SaveToMyWorkoutsEvents value, so their routes match.
 */
package app.exercise

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.permissions.PermissionState
import app.workout.coroutines.SaveToMyWorkoutsViewModel
import app.workout.ui.PhotoSourceAction
import app.workout.ui.SaveToMyWorkoutsScreen
import extensions.tab

@Composable
internal fun SaveToMyWorkoutsNavHost(
    saveToMyWorkoutsViewModel: SaveToMyWorkoutsViewModel,
    navController: NavHostController,
    closeActivity: () -> Unit,
    onClickSaved: () -> Unit,
    openLoadPhoto: (PhotoSourceAction) -> Unit,
    openRequestPermissions: (PermissionState) -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = SaveToMyWorkoutsEvents.saveToMyWorkoutsEvent.route
    ) {
        tab(SaveToMyWorkoutsEvents.saveToMyWorkoutsEvent) {
            // Back calls closeActivity directly instead of popping, as this graph has no other
            // destination to return to.
            SaveToMyWorkoutsScreen(
                saveToMyWorkoutsViewModel,
                onBackPressed = closeActivity,
                onClickSaved = onClickSaved,
                openRequestPermissions = openRequestPermissions,
                openLoadPhoto = openLoadPhoto
            )
        }
    }
}
