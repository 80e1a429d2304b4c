/*
 * Follows a member with a stored session from MainActivity into HomeActivity and through the
 * bottom bar. It covers the diary card, the profile and centre tabs, and the centre's phone
 * contact. setUp logs the member in before each test so that MainActivity finds the session.
 * tearDown stops Koin so that the next application can start it again.
 */
package com.zalnerix.home

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import com.zalnerix.health.services.SyncDataFitService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // Logging in here stores the session that MainActivity reads when it is built.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedSessionGoesHomeWhereTheBottomBarSwitchesTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs MainActivity's posted start-up, so its start of HomeActivity is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)

        var home: HomeActivity? = null
        // onActivity runs before launch returns, so home is set for the later shadow checks.
        ActivityScenario.launch<HomeActivity>(next).onActivity { home = it }
        // The diary card shows once today's activities come from the server.
        val end = System.currentTimeMillis() + 20_000
        // The loop polls for up to 20 seconds, sleeping 20 ms and letting Compose settle each
        // round. The assertExists after it makes a timeout fail there.
        while (compose.onAllNodesWithText("Mis actividades").fetchSemanticsNodes().isEmpty() &&
            System.currentTimeMillis() < end
        ) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        compose.onNodeWithText("Mis actividades").assertExists()
        // No Google account holds the Fit permissions here, so the Fit sync does not start.
        val services = generateSequence { shadowOf(home!!).nextStartedService }.map { it.component?.className }.toList()
        assertFalse(SyncDataFitService::class.java.name in services)
        compose.onNodeWithText("Perfil").performClick()
        // The profile tab shows the logged-in member's e-mail.
        compose.onNodeWithText("ana@zalnerix.test").assertExists()
        compose.onNodeWithText("Centro").performClick()
        compose.onNodeWithText("Centro Zalnerix Norte").assertExists()
        // The contacts follow the centre's section cards.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Calle Mayor 12, Madrid"))
        compose.onNodeWithText("Calle Mayor 12, Madrid").assertExists()

        // The phone contact starts a dial intent, which opens the dialer rather than placing a
        // call; Robolectric records that intent.
        compose.onNodeWithText("Teléfono").performClick()
        val dial = shadowOf(home!!).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+34910000000", dial.dataString)
    }
}
