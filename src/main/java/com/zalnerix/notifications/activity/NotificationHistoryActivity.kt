/*
 * Shows the notification history in Compose. onCreate builds a scaffold around
 * NotificationHistoryScreen and passes it a fresh navigation controller, a callback that runs the
 * activity's back handling, and the navigation arguments.
 */
package com.zalnerix.notifications.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import base.NotificationBaseActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import navigation.NotificationHistoryActivityArgs
import screens.NotificationHistoryScreen

/**
 * A [NotificationBaseActivity] class to show the Notification History
 */
class NotificationHistoryActivity : NotificationBaseActivity() {

    /**
     * Delegated lazily, so the arguments are read from the launching intent on first access,
     * inside composition.
     */
    val args: NotificationHistoryActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ScreenScaffold {
                NotificationHistoryScreen(rememberNavController(), { onBackPressed() }, args)
            }
        }
    }
}
