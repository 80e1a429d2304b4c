/*
 * Exercises class booking end to end under Robolectric with the local CenterServer. setUp logs a
 * seeded member in, lets MainActivity start HomeActivity and waits for the diary card's booking
 * button. openTimetable follows that button into a second HomeActivity that shows the timetable,
 * and diaryShows closes it and relaunches home to read the diary card again, so tests move back
 * and forth between the two. Checks find Compose nodes by visible text, and the number of Cancelar
 * reserva buttons stands for the number of booked classes.
 */
package com.zalnerix.elbemex

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.login.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import com.zalnerix.home.HomeActivity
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
import org.robolectric.annotation.Config
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
// Tall enough for the five classes of today.
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class BookingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var home: ActivityScenario<HomeActivity>
    /**
     * Null until openTimetable has run, so diaryShows may have nothing to close.
     */
    private var booking: ActivityScenario<*>? = null

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home = ActivityScenario.launch(shadowOf(main).nextStartedActivity)
        // setUp returns only once the diary card shows its button, so every test starts from a
        // loaded home screen.
        waitFor { shown("Reservar actividad") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Each booked class shows one cancel button: 1 at first for the seeded morning class, 2 after
     * a booking.
     */
    private fun cancels() = compose.onAllNodesWithText("Cancelar reserva").fetchSemanticsNodes().size

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // waitForIdle advances Compose and the main looper, while the sleep gives network
            // threads real time.
            compose.waitForIdle()
        }
        assertTrue("condition not met in time", condition())
    }

    /** Opens the booking screen from the diary card's button, as the member would. */
    private fun openTimetable() {
        compose.onNodeWithText("Reservar actividad").performClick()
        var started: android.content.Intent? = null
        // Robolectric records the intent instead of starting it, and the home scenario is closed
        // so only the timetable's HomeActivity stays live.
        home.onActivity { started = shadowOf(it).nextStartedActivity }
        home.close()
        booking = ActivityScenario.launch<HomeActivity>(started!!)
        waitFor { shown("Pilates") && shown("Zumba") }
    }

    /** Whether today's diary card shows [name] when the member comes back home. */
    private fun diaryShows(name: String): Boolean {
        booking?.close()
        home = ActivityScenario.launch(HomeActivity::class.java)
        // Ana's seeded class of today shows once the diary has loaded.
        waitFor { shown("Spinning") }
        return shown(name)
    }

    @Test
    fun aBookedClassShowsOnTheDiaryCardUntilItIsCancelled() {
        assertTrue(!shown("Pilates"))
        openTimetable()
        // Ana's Spinning of this morning is booked already: Pilates is the first class to book.
        compose.onAllNodesWithText("Reservar").onFirst().performClick()
        waitFor { cancels() == 2 }
        // Once the booking takes a place, the free-place count no longer reads 13.
        compose.onNodeWithText("13 plazas libres").assertDoesNotExist()
        assertTrue(diaryShows("Pilates"))

        openTimetable()
        // Index 1 is the new Pilates booking; index 0 is the seeded morning class, which comes
        // earlier in the list.
        compose.onAllNodesWithText("Cancelar reserva")[1].performClick()
        waitFor { cancels() == 1 }
        assertTrue(!diaryShows("Pilates"))
    }

    @Test
    fun aFullClassOffersItsWaitingListWhichCanBeLeft() {
        openTimetable()
        compose.onNodeWithText("Clase completa").assertExists()
        compose.onNodeWithText("Apuntarme a la lista de espera").performClick()
        // Joining puts the member first in the queue.
        waitFor { shown("Puesto 1 en la lista de espera") }
        // Ana waits for this evening's Yoga too: Zumba's is the later one.
        compose.onAllNodesWithText("Salir de la lista de espera")[1].performClick()
        waitFor { shown("Apuntarme a la lista de espera") }
    }

    @Test
    fun aClassWithARoomMapIsBookedOnAFreePlaceOfIt() {
        openTimetable()
        // Siguiente moves the timetable on to where the room-map class Ciclo Indoor is listed.
        compose.onNodeWithText("Siguiente").performClick()
        waitFor { shown("Ciclo Indoor") }
        compose.onAllNodesWithText("Reservar").onFirst().performClick()
        waitFor { shown("Elige tu plaza") }
        // Place 3 is someone else's: it takes no click.
        compose.onNodeWithText("3").performClick()
        compose.onNodeWithText("Elige tu plaza").assertExists()
        // Place 1 is free, and booking it shows its label B1.
        compose.onNodeWithText("1").performClick()
        waitFor { shown("Reservada, plaza B1") }
    }
}
