/*
 * Checks the Inicio tab's diary card against today's bookings served by the CenterServer. Each
 * test logs a member in and opens home the way a stored session does. It then polls until an
 * expected text shows and asserts which entries and buttons exist. setUp starts the server and
 * initialises Firebase before the app runs. tearDown stops Koin so that the next test's
 * application can start it again.
 */
package com.zalnerix.home

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import app.login.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class DiaryCardTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Logs the member in, then opens the app as a stored session does: MainActivity, then home. */
    private fun openHome(email: String, password: String) {
        // The log-in runs through the app's own Koin graph, so it stores the session that
        // MainActivity finds next; runBlocking holds the test until that session is stored.
        runBlocking { GlobalContext.get().get<LoginRepository>().login(email, password) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper lets MainActivity run its posted start-up work, including
        // starting the next activity, which Robolectric only records.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric does not open the recorded intent itself, so it is launched here;
        // nextStartedActivity also removes it from the shadow's queue.
        ActivityScenario.launch<HomeActivity>(shadowOf(main).nextStartedActivity)
    }

    private fun waitForText(text: String) {
        // The loop polls for up to 20 seconds, sleeping 20 ms and letting Compose settle each
        // round, because the server's answer arrives asynchronously. The final assert names the
        // text if it never shows.
        val end = System.currentTimeMillis() + 20_000
        // The unmerged tree is searched so that text inside a merged node, such as a clickable
        // card, still counts on its own.
        val shown = { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        while (!shown() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("\"$text\" not shown in time", shown())
    }

    @Test
    fun inicioShowsTodaysActivitiesFromTheServer() {
        openHome("ana@zalnerix.test", "Ana12345")
        waitForText("Spinning")
        compose.onNodeWithText("Ver reserva", useUnmergedTree = true).assertExists()
        // A wait-queue entry shows its place in the queue instead.
        compose.onNodeWithText("Yoga", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Puesto 2 en la lista de espera", useUnmergedTree = true).assertExists()
        // Tomorrow's booking is not today's.
        compose.onNodeWithText("Pilates", useUnmergedTree = true).assertDoesNotExist()
        compose.onNodeWithText("Hoy no tienes reservas", useUnmergedTree = true).assertDoesNotExist()
        // The booking button is expected on a day that has bookings too, not only on an empty one.
        compose.onNodeWithText("Reservar actividad").assertExists()
    }

    @Test
    fun aDayWithoutActivitiesShowsThePhotoCardAndTheBookingButton() {
        // Luis's only booking was yesterday.
        openHome("luis@zalnerix.test", "Luis1234")
        waitForText("Hoy no tienes reservas")
        compose.onNodeWithText("Elige una clase y reserva tu plaza").assertExists()
        compose.onNodeWithText("Reservar actividad").assertExists()
        compose.onNodeWithText("Natación", useUnmergedTree = true).assertDoesNotExist()
    }
}
