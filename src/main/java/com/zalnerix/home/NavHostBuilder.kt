/*
 * Registers the home navigation graph: five tab routes, four of which render composables, plus a
 * health test activity destination reachable through two action ids. The start route is chosen
 * separately by the nav host.
 */
package com.zalnerix.home

import extensions.tab
import androidx.navigation.NavGraphBuilder
import androidx.navigation.activity
import com.proyecto.easyfitmx.R
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import homescreen.FixedScreens
import navigation.HomeDestination

@Suppress("DEPRECATION")
class NavHostBuilder(val activity: HomeActivity) : (NavGraphBuilder) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) {
        // The home and secondary routes wrap their content in classes that need the activity, so
        // they are built inside lambdas.
        navHost.tab(HomeDestination.HOME) { entry -> HomeRouteContent(activity = activity)(entry) }
        // The three fixed tabs take their screen content straight from FixedScreens.
        navHost.tab(HomeDestination.FIXED_FIRST, FixedScreens.first)
        navHost.tab(HomeDestination.FIXED_SECOND, FixedScreens.second)
        navHost.tab(HomeDestination.FIXED_THIRD, FixedScreens.third)
        navHost.tab(HomeDestination.SECONDARY) { entry -> SecondaryRouteContent(activity = activity)(entry) }
        // A health test's results, which the profile opens through either action.
        navHost.activity(R.id.health_test_activity) { activityClass = HealthTestActivity::class }
        // Both action ids point to the same destination, so a navigate call with either one opens
        // the health test activity.
        navHost.action(R.id.action_nav_to_health_test_activity) { destinationId = R.id.health_test_activity }
        navHost.action(R.id.action_to_nav_to_health_test_activity) { destinationId = R.id.health_test_activity }
    }

}
