package dashboard

import androidx.compose.runtime.Composable
import ui.navigation.actions.RewardsNavHost

/** The home tab (the member's diary): the diary host, with the centre's home cards in its order. */
@Composable
fun HomeDashboard() {
    RewardsNavHost()
}
