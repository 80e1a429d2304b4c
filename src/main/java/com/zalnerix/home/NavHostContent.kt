/*
 * Hosts the navigation graph inside the scaffold's content area, offset by the scaffold's padding
 * so screens sit above the bottom bar.
 */
package com.zalnerix.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import navigation.HomeDestination

class NavHostContent(
    private val activity: HomeActivity
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The activity's navController must already be set by the home screen, and the start route
        // has to be one the builder registers, as HOME is.
        NavHost(
            navController = activity.navController,
            startDestination = HomeDestination.HOME.route,
            modifier = Modifier.padding(paddingValues),
            builder = NavHostBuilder(activity = activity)
        )
    }

}
