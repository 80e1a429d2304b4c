package dashboard

import androidx.compose.runtime.Composable
import ui.navigation.actions.RewardsNavHost

/** The home tab (the member's diary): the diary's nav host, whose one destination is `DiaryTabScreen`. */
@Composable
fun HomeDashboard() {
    RewardsNavHost()
}
