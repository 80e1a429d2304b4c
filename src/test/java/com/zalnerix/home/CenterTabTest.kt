/*
 * Checks the Centro tab of HomeActivity after a full start from MainActivity with a logged-in
 * member. card finds a node by its title together with a click action, and waitFor polls Compose
 * for up to 20 seconds. Failed diet loads are counted through the log lines tagged Analytics, so
 * the tests wait for that count to reach 0, 1 or 2. The second test restarts CenterServer partway
 * through, so the diet request fails.
 */
package com.zalnerix.home

import android.os.Looper
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.unit.width
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.login.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class CenterTabTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set in setUp; its shadow shows which activity a card started.
     */
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ActivityScenario.launch<HomeActivity>(shadowOf(main).nextStartedActivity).onActivity { home = it }
        // Each test starts on the Centro tab.
        compose.onNodeWithText("Centro").performClick()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The lookup needs both the title and a click action, so it fails if the title is shown but
     * nothing with it can be tapped.
     */
    private fun card(title: String) = compose.onNode(hasText(title) and hasClickAction())

    /**
     * Each failed diet load is expected to add one log line under the Analytics tag.
     */
    private fun dietErrors() = ShadowLog.getLogsForTag("Analytics").size

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("condition not met in time", condition())
    }

    @Test
    fun centreTabShowsTheCentresCardsThatOpenWhatTheyStandFor() {
        card("Avisos del centro").performClick()
        // The notices card has to start NotificationHistoryActivity.
        assertEquals(NotificationHistoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        card("Novedades").assertExists()

        // Ana has a diet: the wait ends once the stand-in answers, with nothing failed.
        card("Mi dieta de hoy").performClick()
        // The loading text disappears once the diet arrives.
        waitFor { compose.onAllNodesWithText("Cargando tu dieta de hoy…").fetchSemanticsNodes().isEmpty() }
        assertEquals(0, dietErrors())
    }

    @Test
    fun aLoneCardKeepsHalfItsRowAndAFailedDietLoadWaitsUntilClosed() {
        // Two per row: the third card shares its row with a spacer, so it is as wide as the first.
        assertEquals(
            card("Avisos del centro").getUnclippedBoundsInRoot().width,
            card("Novedades").getUnclippedBoundsInRoot().width
        )

        // The stand-in restarts, so the stored session is gone and the diet request fails.
        CenterServer.start()
        card("Mi dieta de hoy").performClick()
        waitFor { dietErrors() == 1 }
        // After one logged failure the loading text stays on screen.
        compose.onNodeWithText("Cargando tu dieta de hoy…").assertExists()
        // Reintentar sends the request again; it fails the same way and logs a second line.
        compose.onNodeWithText("Reintentar").performClick()
        waitFor { dietErrors() == 2 }
        // Cerrar is what ends the wait, and the loading text is gone after it.
        compose.onNodeWithText("Cerrar").performClick()
        compose.onNodeWithText("Cargando tu dieta de hoy…").assertDoesNotExist()
    }
}
