package homescreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.navigation.NavBackStackEntry
import com.zalnerix.chat.ui.fragments.MyChatFragment

/** The screens of the home nav host's three fixed tabs: centre, chat and profile. */
object FixedScreens {
    val first: @Composable (NavBackStackEntry) -> Unit = { CenterTabScreen() }
    val second: @Composable (NavBackStackEntry) -> Unit = { AndroidFragment<MyChatFragment>(Modifier.fillMaxSize()) }
    val third: @Composable (NavBackStackEntry) -> Unit = { ProfileTabScreen() }
}
