/*
 * Hosts the virtual-class navigation graph, with the list as start destination and the detail
 * screen after it. A tapped card is stored in remembered state before navigating, and the detail
 * route reads it back, because the route carries no argument. Confirming the list's dialog
 * broadcasts a shop-navigation intent and then calls onBackPressed.
 */
package virtualclassesui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.videos.VideoListScreen
import app.videos.VirtualClassDetailScreen
import com.zalnerix.common.entities.api.Video

/**
 * The virtual classes: their list, then the class that a card opens. Confirming the premium
 * notice takes the member to the shop.
 */
@Composable
fun ScaffoldContent(navController: NavHostController, onBackPressed: () -> Unit) {
    val context = LocalContext.current
    // Kept across recompositions. If it is still null, the detail route draws nothing.
    var selected by remember { mutableStateOf<Video?>(null) }
    NavHost(navController = navController, startDestination = LIST) {
        composable(LIST) {
            VideoListScreen(
                onClickBack = onBackPressed,
                onClickCard = { video ->
                    selected = video
                    navController.navigate(DETAIL)
                },
                onClickDialogConfirm = {
                    context.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"))
                    onBackPressed()
                }
            )
        }
        composable(DETAIL) {
            selected?.let { VirtualClassDetailScreen(onClickBack = { navController.popBackStack() }, virtualClass = it) }
        }
    }
}

/**
 * These route names must match between each composable destination and each navigate call.
 */
private const val LIST = "videos"
private const val DETAIL = "video"
