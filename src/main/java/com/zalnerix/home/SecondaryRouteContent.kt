/*
 * Shows the secondary screen for its route, giving it the activity.
 */
package com.zalnerix.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import secondary.SecondaryScreen

class SecondaryRouteContent(
    private val activity: HomeActivity,
) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        SecondaryScreen(
            appCompatActivity = activity,
        )
    }

}
