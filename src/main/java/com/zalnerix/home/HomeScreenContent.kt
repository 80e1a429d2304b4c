/*
 * Builds the home screen: it collects the UI state, creates the nav controller and shared colour
 * state on the activity, then lays out the scaffold with the bottom bar and nav host. A pending
 * push opens the notification history. The colour receiver is connected both through a disposable
 * effect and through a resume observer.
 */
package com.zalnerix.home

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.navigation.compose.rememberNavController
import com.proyecto.easyfitmx.R
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import com.zalnerix.notifications.activity.NotificationHistoryActivity

class HomeScreenContent(private val activity: HomeActivity) {

    @Composable
    operator fun invoke() {
        val viewModel = activity.getViewModel()
        val navState = viewModel.uiState.collectAsState()
        // This must be set before the scaffold runs, because the bottom bar and nav host read the
        // controller from the activity; remembering keeps one controller across recompositions.
        activity.navController = rememberNavController()
        val colorCustom = viewModel.theme.customColor.color()
        // Only the first composition's theme colour seeds this state; later changes arrive through
        // the colour-change receiver writing to the same state.
        activity.colorCustom = remember { mutableStateOf(colorCustom) }
        // This red colour is passed down as the badge tint for every tab.
        val colorPushFirst = colorResource(id = R.color.status_red)
        val channelColor = ColorChangeReceiver(activity = activity)

        Scaffold(
            modifier = Modifier.background(Color.White),
            bottomBar = { BottomBarContent(activity = activity, navState = navState, tint = colorPushFirst)() },
            content = { paddingValues -> NavHostContent(activity = activity)(paddingValues) }
        )

        // A pending push opens the notification history and is then marked as handled
        val push = navState.value.push
        if (push != null) {
            val index = Intent(activity, NotificationHistoryActivity::class.java).apply {
                putExtra("idPush", push.idPush)
                putExtra("message", push.message)
            }
            activity.startActivity(index)
            // Clearing the push after starting the activity stops the next recomposition from
            // seeing the same push and opening the history again.
            viewModel.clearPush()
        }

        // Keyed on Unit, the effect is created once when first composed and disposed only when
        // this screen leaves composition, so it keeps the receiver from the first composition.
        DisposableEffect(
            Unit,
            ColorReceiverEffect(
                context = LocalContext.current,
                receiver = channelColor
            )
        )

        // The observer registers the receiver again on each resume.
        OnLifecycleEvent(
            ResumeReceiverObserver(
                context = LocalContext.current,
                receiver = channelColor
            )
        )
    }

}
