/*
 * Hosts the home screen's tab navigation in Compose and reacts to in-app broadcasts by switching
 * tabs, updating badges or notification visibility, or closing itself. onCreate sets the content
 * and registers the receiver. It then passes the messaging token task to the view model and
 * observes notification events. It starts the sync service when the last signed-in account holds
 * the fitness permissions. Tab switches from the receiver and from TabNavigationAction go through
 * navigateTo, which needs navController assigned before it is called. The receiver and observer
 * are released in onDestroy, and every resume refreshes badges and data.
 */
package com.zalnerix.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import base.BaseActivity
import ui.call.IncomingCallPrompt
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.messaging.FirebaseMessaging
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import com.zalnerix.health.services.SyncDataFitService
import fit.GoogleFitConfig
import navigation.TabDestinations
import org.koin.androidx.viewmodel.ext.android.viewModel
import homescreen.HomeViewModel
import app.navigation.TabDestination

class HomeActivity : BaseActivity() {

    companion object {
        /**
         * Navega a la ruta de un tab especifico.
         */
        fun navigateTo(activity: HomeActivity, destination: TabDestination) {
            // Pops back to the graph's start destination and saves the popped state. It avoids
            // stacking a second copy of the same tab and restores any state saved for the target,
            // so each tab keeps its own back stack across switches.
            activity.navController.navigate(destination.route) {
                popUpTo(activity.navController.graph.findStartDestination().id) {
                    saveState = true
                }
                launchSingleTop = true
                restoreState = true
            }
        }
    }

    private val homeViewModel: HomeViewModel by viewModel()
    fun getViewModel(): HomeViewModel = homeViewModel

    /** NavController guardado para navegacion. */
    lateinit var navController: NavHostController

    /** Color guardado como estado mutable. */
    lateinit var colorCustom: MutableState<Color>

    /**
     * Any notification event, whatever its value, only triggers a reload of notifications.
     */
    private val notificationObserver = Observer<Any?> {
        getViewModel().loadNotifications()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ScreenScaffold {
                // HomeScreenContent is built and invoked in place, and the incoming call prompt is
                // composed in the same scaffold after it.
                HomeScreenContent(activity = this@HomeActivity)()
                IncomingCallPrompt()
            }
        }

        val filters = IntentFilter().apply {
            addAction("com.Zaltalin.TgApp.SIGN_OFF")
            addAction("com.Zaltalin.TgApp.SCROLL_TO_CONTACT")
            addAction("com.Zaltalin.TgApp.NAV_TO_CHAT")
            addAction("com.Zaltalin.TgApp.NAV_TO_PROFILE")
            addAction("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION")
            addAction("com.Zaltalin.TgApp.NEW_MESSAGE")
            addAction("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
            addAction("com.Zaltalin.TgApp.UPDATE_CHAT_BADGE")
            addAction("com.Zaltalin.TgApp.NAV_TO_SHOP")
        }
        // Registered as not exported, so these actions are received only from this app or the
        // system. The matching unregister happens in onDestroy.
        ContextCompat.registerReceiver(
            this,
            actionReceiver,
            filters,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // The completed task is handed over whether it succeeded or failed; this listener makes no
        // check of its own.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            getViewModel().updateToken(it)
        }

        getViewModel().notificationsEvent.observe(this, notificationObserver)

        // The sync service starts only when the last signed-in account has the fitness options
        // granted; otherwise nothing is started here.
        if (GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(this),
                GoogleFitConfig.fitnessOptions
            )
        ) {
            SyncDataFitService.start(this)
        }
    }

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is ignored, and any action not listed below falls through the when
            // with no effect.
            if (intent == null) return
            when (intent.action) {
                "com.Zaltalin.TgApp.SIGN_OFF" -> finish()
                "com.Zaltalin.TgApp.SCROLL_TO_CONTACT" -> {
                    // The scroll request is set on the view model before switching to the contact
                    // tab.
                    getViewModel().scrollToContact()
                    navigateTo(this@HomeActivity, TabDestinations.CONTACT)
                }
                "com.Zaltalin.TgApp.NAV_TO_CHAT" -> {
                    navigateTo(this@HomeActivity, TabDestinations.CHAT)
                }
                "com.Zaltalin.TgApp.NAV_TO_PROFILE" -> {
                    navigateTo(this@HomeActivity, TabDestinations.PROFILE)
                }
                "com.Zaltalin.TgApp.NAV_TO_SHOP" -> {
                    navigateTo(this@HomeActivity, TabDestinations.SHOP)
                }
                "com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION" -> {
                    // With a null context the notification visibility is left unchanged.
                    context?.let {
                        val areThereNotifications =
                            intent.getBooleanExtra("THERE_NOTIFICATIONS", false)
                        // The menu is shown only when the extra is true and the center permission
                        // enables it. A missing extra counts as false, and a true extra with the
                        // permission off still hides the menu.
                        if (areThereNotifications && getViewModel().centerRepository.getCenterData().getCenterPermission()
                                .isActiveNotificationMenu()
                        ) {
                            getViewModel().setNotificationsVisible(true)
                        } else {
                            getViewModel().setNotificationsVisible(false)
                        }
                    }
                }
                "com.Zaltalin.TgApp.NEW_MESSAGE" -> {
                    // A broadcast without the message parcel is dropped.
                    intent.getParcelableExtra<NewMessage>("NEW_MESSAGE")?.let {
                        getViewModel().handleNewMessage(it)
                    }
                }
                "com.Zaltalin.TgApp.UPDATE_CHAT_BADGE", "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES" -> {
                    // Both actions lead to the same badge refresh.
                    getViewModel().refreshBadges()
                }
            }
        }
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate before the activity goes away.
        unregisterReceiver(actionReceiver)
        getViewModel().notificationsEvent.removeObserver(notificationObserver)
        super.onDestroy()
    }

    override fun onResume() {
        // Badges and data are reloaded on every return to the foreground, before the superclass's
        // resume runs.
        getViewModel().refreshBadges()
        getViewModel().reloadData()
        super.onResume()
    }
}
