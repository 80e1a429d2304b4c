/*
 * Checks under Robolectric what App does when the process starts. It verifies that Koin is
 * running, that the two notification channels exist with high and max importance, and that version
 * and environment names are written to the VERSION_PREFERENCES store. It also checks that
 * PushPreferences tracks whether the app is in the foreground, and that channels App does not
 * create are removed. Each test relies on Robolectric creating App before the test body runs.
 */
package com.Zaltalin.TgApp.application

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.Zaltalin.TgApp.MainActivity
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PushPreferences
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @After
    fun tearDown() {
        // Koin's global context is shared by the whole process, so stopping it lets the next
        // test's App.onCreate start a fresh container.
        stopKoin()
    }

    @Test
    fun startUpStartsKoinCreatesTheChannelsAndWritesTheVersion() {
        val app = ApplicationProvider.getApplicationContext<App>()

        assertNotNull(GlobalContext.get().getOrNull<PushPreferences>())
        val manager = app.getSystemService(NotificationManager::class.java)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("zalnerix_general_channel_01").importance)
        assertEquals(NotificationManager.IMPORTANCE_MAX, manager.getNotificationChannel("zalnerix_chat_channel_02").importance)
        val version = app.getSharedPreferences("VERSION_PREFERENCES", Context.MODE_PRIVATE)
        assertEquals("4.9.66", version.getString("mainVersionName", null))
        assertEquals("prod", version.getString("flavorsModeName", null))
        assertEquals("prod", version.getString("idEnvironmentKey", null))
    }

    @Test
    fun pushPreferencesFollowWhetherTheAppIsInTheForeground() {
        // On a device androidx.startup's provider attaches the process lifecycle owner before
        // App.onCreate; Robolectric runs no startup provider, so the test does what it would.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val preferences = GlobalContext.get().get<PushPreferences>()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling the main looper runs the posted lifecycle work, so the resumed state reaches
        // PushPreferences before isActive is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preferences.isActive)

        controller.pause().stop()
        // The process lifecycle owner reports the stop only after a delay, so two seconds of
        // simulated time are let pass; an idle without advancing time would still see isActive
        // true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(preferences.isActive)
    }

    @Test
    fun channelsLeftFromAnEarlierVersionAreDeletedOnStart() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val manager = app.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            android.app.NotificationChannel("old_channel", "old", NotificationManager.IMPORTANCE_LOW)
        )
        // Koin is stopped first because the onCreate call below starts it again.
        stopKoin()

        // Calling onCreate by hand replays start-up while the extra channel is present, so the
        // deletion step has something to remove.
        app.onCreate()

        assertNull(manager.getNotificationChannel("old_channel"))
        assertNotNull(manager.getNotificationChannel("zalnerix_chat_channel_02"))
    }
}
