package com.zalnerix.home

import extensions.tab
import androidx.navigation.NavGraphBuilder
import homescreen.FixedScreens
import navigation.HomeDestination

/**
 * Passed to NavHost as its builder. HOME and SECONDARY wrap the activity, and the fixed routes
 * come from FixedScreens.
 */
class NavHostBuilder(val activity: HomeActivity) : (NavGraphBuilder) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) {
        navHost.tab(HomeDestination.HOME) { entry -> HomeRouteContent(activity = activity)(entry) }
        navHost.tab(HomeDestination.FIXED_FIRST, FixedScreens.first)
        navHost.tab(HomeDestination.FIXED_SECOND, FixedScreens.second)
        navHost.tab(HomeDestination.FIXED_THIRD, FixedScreens.third)
        navHost.tab(HomeDestination.SECONDARY) { entry -> SecondaryRouteContent(activity = activity)(entry) }
    }

}
