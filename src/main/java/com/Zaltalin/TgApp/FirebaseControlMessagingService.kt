/*
 * Receives Firebase push messages, reads the data field "type" to pick a kind of alert, and for
 * chat or app notices both sends an in-app broadcast and publishes a system notification. Each
 * message goes from handleIntent through ExerciseAction, which supplies the type and the
 * conversation and push preferences, to a notification data object whose build result
 * NotificationPublisher shows. New registration tokens go straight to PushRepository.
 */
package com.Zaltalin.TgApp

import action.ExerciseAction
import analytics.Analytics
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.proyecto.easyfitmx.R
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import extensions.getValueOrDefault
import notifications.ChatNotificationData
import notifications.NotificationData
import notifications.NotificationPublisher
import org.koin.android.ext.android.inject
import push.PushRepository

class FirebaseControlMessagingService : FirebaseMessagingService() {

    /**
     * Resolved lazily through Koin on first use, so it is only looked up when a new token arrives.
     */
    private val pushRepository by inject<PushRepository>()

    /**
     * Entrada de cada mensaje recibido
     * @param intent contiene el mensaje recibido a traves del servidor de firebase
     */
    override fun handleIntent(intent: Intent) {
        // super.handleIntent is not called, so all handling of the message happens here; an intent
        // without extras does nothing.
        intent.extras?.let { bundle ->
            val remoteMessage = RemoteMessage(bundle)
            val notificationAction = ExerciseAction(remoteMessage)
            // If typeFromKey throws, the error is logged and the whole message is dropped with no
            // broadcast or notification.
            val typeKey = try {
                ExerciseAction.typeFromKey(remoteMessage.data["type"])
            } catch (e: Exception) {
                Analytics.logException(e, null)
                return
            }
            var title: String
            var message: String

            when (typeKey) {
                ExerciseAction.NotificationTypeAction.REMOTE_CHAT -> {
                    try {
                        // Missing title or body fields become empty strings rather than failing,
                        // so a chat push without a notification payload still reaches the
                        // broadcast.
                        title = remoteMessage.notification?.title ?: ""
                        message = remoteMessage.notification?.body ?: ""
                        val identitySender = remoteMessage.data.getValueOrDefault("identitySender", "")
                        val identityOrigin = remoteMessage.data.getValueOrDefault("identityOrigin", "")
                        val media = remoteMessage.data["media"]
                        val notificationData = ChatNotificationData(
                            title,
                            message,
                            identitySender,
                            identityOrigin,
                            media
                        )

                        /**
                         * Se envia un broadcast con el mensaje nuevo
                         */
                        Intent("com.Zaltalin.TgApp.NEW_MESSAGE")
                            .apply {
                                putExtra(
                                    "NEW_MESSAGE",
                                    NewMessage(
                                        title,
                                        message,
                                        identitySender,
                                        identityOrigin,
                                        media
                                    )
                                )
                                // Only this app's receivers get the chat's content.
                                setPackage(baseContext.packageName)
                            }.also {
                                // The broadcast is sent before the preference check below, so
                                // listening screens get the message even when the system
                                // notification is suppressed.
                                baseContext.sendBroadcast(it)
                            }

                        // Returns without a notification when conversation notifications are off,
                        // unless the status is 2 and the stored sender differs from the origin;
                        // for example, enabled false with status 1 returns, while enabled false,
                        // status 2 and a different sender still notifies.
                        if (!notificationAction.obtainPreferencesConversation().enabled && (notificationAction.obtainPreferencesConversation().status != 2
                                    || notificationAction.obtainPreferencesConversation().identitySender == identityOrigin)
                        ) {
                            return
                        }

                        // The tap target is ConversationActivity when the push preferences report
                        // the app as active and MainActivity otherwise; the same flag is passed to
                        // build.
                        val intent = Intent(
                            baseContext,
                            if (notificationAction.obtainPushPreferences().isActive) ConversationActivity::class.java else MainActivity::class.java
                        )
                        NotificationPublisher.publish(
                            baseContext,
                            notificationData.build(
                                baseContext,
                                intent,
                                notificationAction.obtainPushPreferences().isActive
                            )
                        )
                    } catch (e: Exception) {
                        // A failure in parsing, broadcasting or publishing is logged, and only
                        // this message is lost.
                        Analytics.logException(e, null)
                    }
                }

                ExerciseAction.NotificationTypeAction.APP_PLAN_ACHIEVEMENTS,
                ExerciseAction.NotificationTypeAction.APP_ACCESS_NOT_BLOCKED,
                ExerciseAction.NotificationTypeAction.APP_PLAN_NOT_ASSIGNED,
                ExerciseAction.NotificationTypeAction.APP_ACHIEVEMENTS,
                ExerciseAction.NotificationTypeAction.APP_DEBTOR,
                ExerciseAction.NotificationTypeAction.APP_MEMBERSHIP_COMPLETED,
                ExerciseAction.NotificationTypeAction.APP_INFORMATION -> {
                    try {
                        // App notices always use the app name as title and ignore the push title.
                        title = baseContext.resources.getString(R.string.app_name)
                        message = remoteMessage.notification?.body ?: ""
                        // A missing type defaults to "1" and a missing idPush to "0"; an idPush
                        // that is not a number makes toInt throw, which the catch below logs, so
                        // no notification is shown.
                        val notificationData = NotificationData(
                            title,
                            message,
                            remoteMessage.data.getValueOrDefault("type", "1"),
                            remoteMessage.data.getValueOrDefault("idPush", "0").toInt()
                        )
                        // Tapping opens the notification history when the app is active, otherwise
                        // MainActivity.
                        val intentClick = Intent(
                            baseContext,
                            if (notificationAction.obtainPushPreferences().isActive) NotificationHistoryActivity::class.java else MainActivity::class.java
                        )

                        // Tells listening screens that a new notification exists before the system
                        // notification is published.
                        Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").apply {
                            putExtra("THERE_NOTIFICATIONS", true)
                        }.also {
                            baseContext.sendBroadcast(it)}

                        NotificationPublisher.publish(
                            baseContext,
                            notificationData.build(
                                baseContext,
                                intentClick,
                                notificationAction.obtainPushPreferences().isActive
                            )
                        )
                    } catch (e: Exception) {
                        Analytics.logException(e, null)
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Called when Firebase issues a new registration token; the repository receives it unchanged.
     */
    override fun onNewToken(token: String) {
        pushRepository.updateToken(token)
    }
}
