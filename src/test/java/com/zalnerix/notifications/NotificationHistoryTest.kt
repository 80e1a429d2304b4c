/*
 * Checks the notification history against the stub server, with a member logged in through the
 * repository before any activity starts. One test stores a pending push in the push preferences
 * and launches the home activity. That activity must open the history with the push's id and
 * message, clear the pending type and not open it again on reload. The other test launches the
 * history with push extras, reads the Compose list and its dates, and marks every entry read.
 * waitFor polls a condition while letting Compose settle, since the server's answers arrive off
 * the main thread.
 */
package com.zalnerix.notifications

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import app.viewmodels.NotificationsViewModel
import com.google.firebase.provider.FirebaseInitProvider
import com.zalnerix.home.HomeActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PushPreferences
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class NotificationHistoryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        CenterServer.start()
        // Sets up the Firebase init provider by hand before any activity is launched.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // runBlocking holds setup until log-in completes, so each test starts with a session
        // already open.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        // A 20 s deadline, checked every 20 ms. The condition is asserted at the end, so a timeout
        // fails with a message.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("condition not met in time", condition())
    }

    @Test
    fun pendingPushOpensTheHistoryOnce() {
        val preferences = GlobalContext.get().get<PushPreferences>()
        preferences.idPush = 12
        preferences.typePush = "1"
        preferences.messagePush = "Tu plan está listo"

        var home: HomeActivity? = null
        // onActivity runs on the main thread with the live instance, which is captured for the
        // shadow checks below.
        ActivityScenario.launch(HomeActivity::class.java).onActivity { home = it }
        compose.waitForIdle()

        // nextStartedActivity removes the intent it returns, so the later call at 438 sees only
        // starts made after this point.
        val opened = shadowOf(home!!).nextStartedActivity
        assertEquals(NotificationHistoryActivity::class.java.name, opened.component!!.className)
        assertEquals(12, opened.getIntExtra("idPush", -1))
        assertEquals("Tu plan está listo", opened.getStringExtra("message"))
        // The pending type is emptied once the history is opened. The reload below must then start
        // nothing.
        assertEquals("", preferences.typePush)
        // Reloading the view model's data is what could reopen the history, so the null check
        // after it proves the push opens it only once.
        home!!.getViewModel().reloadData()
        compose.waitForIdle()
        assertNull(shadowOf(home!!).nextStartedActivity)
    }

    @Test
    fun historyListsTheMembersNotificationsDatedInTheCentresTimeZoneAndMarksThemRead() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NotificationHistoryActivity::class.java)
            .putExtra("idPush", 1).putExtra("message", "Abierta desde la notificación")
        var viewModel: NotificationsViewModel? = null
        ActivityScenario.launch<NotificationHistoryActivity>(intent).onActivity {
            viewModel = it.getViewModel()
        }
        // The list loads from the server, so the test waits until a known entry has been composed.
        waitFor { compose.onAllNodesWithText("Tu plan de entrenamiento de diciembre está listo").fetchSemanticsNodes().isNotEmpty() }

        // The message from the launch intent is shown as an entry of its own.
        compose.onNodeWithText("Abierta desde la notificación").assertExists()
        compose.onNodeWithText("¡Has conseguido el logro de 10 entrenamientos!").assertExists()
        // 2026-12-15T23:30:00 UTC is already the 16th in Madrid.
        compose.onNodeWithText("Wednesday 16 December | 2026").assertExists()
        compose.onNodeWithText("Thursday 10 December | 2026").assertExists()
        // This text must not appear in any node of the list.
        assertEquals(0, compose.onAllNodesWithText("Tu cuota de diciembre está pendiente").fetchSemanticsNodes().size)

        compose.onNodeWithText("Marcar todas como leídas").performClick()
        // Marking all read is checked in the view model's state, waiting until every notification
        // there is read.
        waitFor { viewModel!!.state.value.notifications.all { it.read } }
    }
}
