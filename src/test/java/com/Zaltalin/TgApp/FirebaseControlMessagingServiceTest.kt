/*
 * Feeds FirebaseControlMessagingService raw push intents and checks what it sends out: app
 * broadcasts, read from the shadow application, and notifications, read from the shadow
 * NotificationManager. Push type "2" is a chat message, "4" and "7" are app pushes and "99" is
 * unknown. PushPreferences.isActive and a saved open conversation change which notification and
 * tap target result. Koin is stopped after each test.
 */
package com.Zaltalin.TgApp

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PushPreferences

@RunWith(RobolectricTestRunner::class)
class FirebaseControlMessagingServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A push as Firebase hands it to the service: its data and its notification block. */
    private fun receive(type: String, vararg data: Pair<String, String>) {
        // Every push carries the same notification block; only its type and data extras differ
        // between tests.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
            putExtra("type", type)
            data.forEach { putExtra(it.first, it.second) }
            putExtra("gcm.n.e", "1")
            putExtra("gcm.n.title", "Marta")
            putExtra("gcm.n.body", "Nos vemos a las 18:00")
        }
        // A fresh service per push, created so onCreate runs; handleIntent is then called
        // directly, and the tests check its broadcasts and notifications right after it returns.
        Robolectric.buildService(FirebaseControlMessagingService::class.java).create().get().handleIntent(intent)
    }

    private fun posted() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Every sendBroadcast on the application context is recorded here, so single() checks that
     * exactly one was sent.
     */
    private fun broadcasts() = shadowOf(context).broadcastIntents

    @Test
    fun chatPushBroadcastsTheMessageAndOpensTheAppFromTheBackground() {
        receive("2", "identitySender" to "101", "identityOrigin" to "staff-3")

        val broadcast = broadcasts().single()
        assertEquals("com.Zaltalin.TgApp.NEW_MESSAGE", broadcast.action)
        assertEquals(context.packageName, broadcast.`package`)
        assertEquals("staff-3", broadcast.getParcelableExtra<NewMessage>("NEW_MESSAGE")!!.identityOrigin)
        val notification = posted().single()
        assertEquals("zalnerix_chat_channel_02", notification.channelId)
        // savedIntent is the intent inside the notification's PendingIntent, that is, what a tap
        // opens.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("2", tap.getStringExtra("PUSH_TYPE_KEY"))
    }

    @Test
    fun appPushFlagsANotificationAndOpensTheHistoryWhileTheAppIsActive() {
        // Marks the app as active, which sends the tap to the notification history instead of
        // MainActivity, as in the background test below.
        GlobalContext.get().get<PushPreferences>().isActive = true
        receive("4", "idPush" to "12")

        val broadcast = broadcasts().single()
        assertEquals("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION", broadcast.action)
        assertTrue(broadcast.getBooleanExtra("THERE_NOTIFICATIONS", false))
        val notification = posted().single()
        assertEquals("Zalnerix", notification.extras.getString("android.title"))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationHistoryActivity::class.java.name, tap.component!!.className)
        // The idPush data value "12" arrives as an int extra; the default of -1 would mean it was
        // missing.
        assertEquals(12, tap.getIntExtra("idPush", -1))
    }

    @Test
    fun appPushFromTheBackgroundOpensMainActivityWithThePush() {
        receive("7", "idPush" to "3")

        val tap = shadowOf(posted().single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("7", tap.getStringExtra("PUSH_TYPE_KEY"))
        // From the background, the tap carries the notification body as PUSH_MESSAGE.
        assertEquals("Nos vemos a las 18:00", tap.getStringExtra("PUSH_MESSAGE"))
    }

    @Test
    fun unknownPushTypeShowsNothing() {
        receive("99")

        assertTrue(broadcasts().isEmpty())
        assertTrue(posted().isEmpty())
    }

    @Test
    fun chatPushIsNotShownWhileItsConversationIsOpen() {
        // Saves, synchronously through commit(), a conversation state naming staff-3, the same
        // identityOrigin as the push below.
        context.getSharedPreferences("CONVERSATION_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putBoolean("enabled", false).putInt("status", 2).putString("identitySender", "staff-3").commit()
        receive("2", "identitySender" to "101", "identityOrigin" to "staff-3")

        // The message is still broadcast once, but no notification is posted.
        assertEquals(1, broadcasts().size)
        assertTrue(posted().isEmpty())
    }
}
