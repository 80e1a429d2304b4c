package ui.navigation.host

import android.content.Context
import androidx.activity.l_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.diet.viewmodel.DietViewModel
import app.rewards.viewmodel.RewardsViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Navigation host of the app with a single tab destination.
 *
 * @param navController navigation controller; remembered here when not given.
 * @param context Android context, taken from [LocalContext] by default.
 * @param viewModel view model obtained from Koin, passed to the tab content.
 * @param rewardsViewModel view model obtained from Koin, passed to the tab content.
 */
@Composable
internal fun AppNavHost(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
    viewModel: DietViewModel = koinViewModel(),
    rewardsViewModel: RewardsViewModel = koinViewModel(),
) {
    // AppTabRoutes.homeTab gives both the start route and the registered destination, so the start
    // route always exists in the graph.
    val startDestination = AppTabRoutes.homeTab.route

    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        l_2.v(this, AppTabRoutes.homeTab) {
            // A new AppNavGraphContent is built each time this destination composes, holding the
            // context and both view models, then invoked with the back stack entry.
            AppNavGraphContent(context, viewModel, rewardsViewModel)(it)
        }
    }
}
