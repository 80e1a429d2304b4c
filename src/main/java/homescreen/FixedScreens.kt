package homescreen

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The screens of the home nav host's three fixed tabs: centre, chat and profile. */
object FixedScreens {
    val first: @Composable (NavBackStackEntry) -> Unit = { CenterTabScreen() }
    val second: @Composable (NavBackStackEntry) -> Unit = { ChatTabScreen() }
    val third: @Composable (NavBackStackEntry) -> Unit = { ProfileTabScreen() }
}
