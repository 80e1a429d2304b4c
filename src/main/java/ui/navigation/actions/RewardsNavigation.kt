/*
 * Hosts the diary home tab in a navigation graph and gives screens a shared way to open the
 * rewards tutorial. RewardsNavHost registers one destination and renders its content, and
 * NavigationActionHandler calls the launcher for every tutorial fallback.
 */
package ui.navigation.actions

import android.content.Context
import android.content.Intent
import extensions.tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.diary.viewmodel.TabDiaryViewModel
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import org.koin.androidx.compose.koinViewModel

/**
 * Navigation host whose only destination is the diary home tab.
 */
@Composable
internal fun RewardsNavHost(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current,
    viewModel: TabDiaryViewModel = koinViewModel(),
) {
    val startDestination = TabRoutes.diaryHomeTab.route

    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        tab(TabRoutes.diaryHomeTab) {
            // The content object is rebuilt each time this destination composes. It holds only the
            // context and view model from the host's parameters, so rebuilding it loses nothing.
            HomeNavGraphContent(context, viewModel)(it)
        }
    }
}

/**
 * Opens the rewards tutorial, passing [openBeforeRewards] as an extra.
 */
internal fun Context.openRewardsTutorial(openBeforeRewards: Boolean) {
    startActivity(
        Intent(this, RewardsTutorialActivity::class.java).also {
            it.putExtra("openBeforeRewards", openBeforeRewards)
        },
    )
}
