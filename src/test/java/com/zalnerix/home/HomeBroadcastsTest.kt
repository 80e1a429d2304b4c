/*
 * Sends HomeActivity's app-prefixed broadcasts and checks their effect on the view model's state,
 * the navigation route, the custom colour and the activity's lifetime. setUp logs a member in,
 * launches home and waits for the bell flag (showCenterTab) from the first server answers, so each
 * test starts from a loaded screen. send idles the main looper so the receiver has run before it
 * returns. waitFor is used where a server round trip, or the start-up refresh of the centre
 * settings, must finish first.
 */
package com.zalnerix.home

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.google.firebase.provider.FirebaseInitProvider
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CenterServer

/** HomeActivity's receiver, with Luis logged in (one unread notification, no unread chat). */
@RunWith(RobolectricTestRunner::class)
class HomeBroadcastsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("luis@zalnerix.test", "Luis1234") }
        ActivityScenario.launch(HomeActivity::class.java).onActivity { activity = it }
        waitFor { state().showCenterTab }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Reads the view model's current state value each time, so every call sees the latest change.
     */
    private fun state() = activity.getViewModel().uiState.value

    /**
     * Null until the navigation graph has a current destination.
     */
    private fun route() = activity.navController.currentDestination?.route

    private fun send(action: String, extras: Intent.() -> Unit = {}) {
        // Each action gets the app's broadcast prefix, and the extras lambda lets a test attach
        // data.
        context.sendBroadcast(Intent("com.Zaltalin.TgApp.$action").apply(extras))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Server answers come back on the main looper: idle it (and Compose's frames) until then.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("condition not met in time", condition())
    }

    @Test
    fun tabBroadcastsSwitchTheTab() {
        send("NAV_TO_CHAT")
        assertEquals("tabChat", route())
        send("NAV_TO_PROFILE")
        assertEquals("tabProfile", route())
        send("NAV_TO_SHOP")
        assertEquals("tabMarketplace", route())
        send("SCROLL_TO_CONTACT")
        assertEquals("tabCenter", route())
        // The centre tab takes the scroll request once it shows.
        waitFor { !state().scrollToContact }
    }

    @Test
    fun notificationBroadcastSetsTheBellAsTheCentrePermissionAllows() {
        send("THERE_IS_A_NOTIFICATION")
        // Without the THERE_NOTIFICATIONS extra, the broadcast clears the bell.
        assertFalse(state().showCenterTab)
        send("THERE_IS_A_NOTIFICATION") { putExtra("THERE_NOTIFICATIONS", true) }
        assertTrue(state().showCenterTab)

        // The diary's start refreshes the centre's settings from the server: write and broadcast
        // again until that refresh is behind.
        val preferences = context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE)
        waitFor {
            // The !! relies on the log-in having stored a centre, and the replace matches only the
            // compact JSON form the app wrote.
            val center = preferences.getString("center", null)!!
                .replace("\"isActiveNotificationMenu\":true", "\"isActiveNotificationMenu\":false")
            preferences.edit().putString("center", center).commit()
            send("THERE_IS_A_NOTIFICATION") { putExtra("THERE_NOTIFICATIONS", true) }
            // With the menu flag off, even a broadcast saying there are notifications leaves the
            // bell hidden.
            !state().showCenterTab
        }
    }

    @Test
    fun newMessageShowsTheChatBadgeAndABadgeRefreshAsksTheServer() {
        // Waits until start-up shows no unread chat, so the badge that follows comes from the
        // message alone.
        waitFor { !state().showChatTab }
        // The extra carries a NewMessage; its fields are built here only as data for the receiver.
        send("NEW_MESSAGE") { putExtra("NEW_MESSAGE", NewMessage("Marta", "Hola", "101", "staff-3", null)) }
        assertTrue(state().showChatTab)
        send("UPDATE_CHAT_BADGE")
        // The badge refresh goes to the server, so the clearing of the badge is awaited.
        waitFor { !state().showChatTab }
    }

    @Test
    fun colourBroadcastRecoloursTheSelectedTab() {
        // The colour home starts with for this member, before any broadcast.
        assertEquals(Color(0xFF00897B), activity.colorCustom.value)
        // The diary's start refreshes the centre's settings from the server: write and broadcast
        // again until that refresh is behind.
        waitFor {
            context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE).edit()
                .putInt("primaryColor", 0xFFF57C00.toInt()).commit()
            send("CHANGE_COLOR_CUSTOM")
            activity.colorCustom.value == Color(0xFFF57C00)
        }
    }

    @Test
    fun signOffFinishesHome() {
        send("SIGN_OFF")
        // isFinishing turns true as soon as finish() is called, so no further idling is needed
        // after send.
        assertTrue(activity.isFinishing)
    }
}
