package com.zalnerix.home

import androidx.activity.v
import androidx.navigation.NavGraphBuilder
import homescreen.FixedScreens
import navigation.HomeDestination

/**
 * Passed to NavHost as its builder. HOME and SECONDARY wrap the activity, and the fixed routes
 * come from FixedScreens.
 */
class NavHostBuilder(val activity: HomeActivity) : (NavGraphBuilder) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) {
        navHost.v(HomeDestination.HOME) { entry -> HomeRouteContent(activity = activity)(entry) }
        navHost.v(HomeDestination.FIXED_FIRST, FixedScreens.first)
        navHost.v(HomeDestination.FIXED_SECOND, FixedScreens.second)
        navHost.v(HomeDestination.FIXED_THIRD, FixedScreens.third)
        navHost.v(HomeDestination.SECONDARY) { entry -> SecondaryRouteContent(activity = activity)(entry) }
    }

}
