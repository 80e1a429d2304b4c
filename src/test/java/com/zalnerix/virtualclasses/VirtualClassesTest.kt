/*
 * Compose and Robolectric tests of the virtual classes list and of the incoming video call on the
 * home screen. Each test logs in a member whose services decide what is shown: Ana gets the
 * premium lock dialog, while Luis can open the class and receives the call. The compose rule has
 * no content of its own. It finds the Compose trees of activities launched by ActivityScenario,
 * and the waitFor and shown helpers poll those trees until the content loaded from CenterServer
 * appears.
 */
package com.zalnerix.virtualclasses

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.core.content.ContextCompat
import app.login.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.easyfitmx.R
import com.google.firebase.provider.FirebaseInitProvider
import com.zalnerix.home.HomeActivity
import com.zalnerix.virtualclasses.ui.activity.VirtualClassesActivity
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
import org.robolectric.annotation.Config
import stubs.server.CenterServer

/**
 * Fixes a 360×640 dp xhdpi screen, so layouts and node positions are the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VirtualClassesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        CenterServer.start()
        // Runs FirebaseInitProvider as an app start would, so code that uses Firebase finds a
        // default app initialized.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun login(email: String, password: String) {
        runBlocking { GlobalContext.get().get<LoginRepository>().login(email, password) }
    }

    /**
     * Counts matches without asserting, so it can serve as a polling condition; the text must
     * match a node exactly.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Sleeps, then waits for Compose to go idle, for up to 20 s; the final assertion reports a
     * timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("condition not met in time", condition())
    }

    /**
     * Returns only once the premium yoga class title is on screen, so callers can click it at
     * once.
     */
    private fun openClasses(): ActivityScenario<VirtualClassesActivity> =
        ActivityScenario.launch<VirtualClassesActivity>(VirtualClassesActivity::class.java).also {
            waitFor { shown("Yoga | Flexibilidad avanzada") }
        }

    @Test
    fun aPremiumClassIsLockedWithoutThePremiumService() {
        login("ana@zalnerix.test", "Ana12345")
        openClasses()
        compose.onNodeWithText("Yoga | Flexibilidad avanzada").performClick()
        compose.onNodeWithText("Contenido premium").assertExists()
        compose.onNodeWithText("Cancelar").performClick()
        compose.onNodeWithText("Contenido premium").assertDoesNotExist()
    }

    @Test
    fun aPremiumMemberPlaysTheClassInACustomTabThenValidatesIt() {
        login("luis@zalnerix.test", "Luis1234")
        val scenario = openClasses()
        compose.onNodeWithText("Yoga | Flexibilidad avanzada").performClick()
        waitFor { shown("Flexibilidad avanzada") }
        // Validating stays disabled until the video has been played.
        compose.onNodeWithText("Validar").assertIsNotEnabled()

        compose.onNodeWithContentDescription("Video Preview").performClick()
        var played: Intent? = null
        // The tab's launch is read from the activity's shadow, because no browser runs under
        // Robolectric; the intent carries the video URL and targets the Chrome package.
        scenario.onActivity { played = shadowOf(it).nextStartedActivity }
        assertEquals("https://videos.example/yoga-flexibilidad", played!!.dataString)
        assertEquals("com.android.chrome", played!!.`package`)

        compose.onNodeWithText("Validar").performClick()
        waitFor { shown("Clase validada") }
    }

    @Test
    fun anActiveRoomRaisesTheCallPromptUntilItIsSkipped() {
        login("luis@zalnerix.test", "Luis1234")
        // HomeActivity is started from a set-up MainActivity, and the looper is idled first so
        // that the main activity's startup work is done.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ActivityScenario.launch<HomeActivity>(Intent(main, HomeActivity::class.java))
        waitFor { shown("Videollamada entrante") }
        compose.onNodeWithText("Marta (entrenadora)").assertExists()
        compose.onNodeWithText("Ahora no").performClick()
        // Skipping must make the prompt disappear, not just leave it behind another screen.
        waitFor { !shown("Videollamada entrante") }
    }

    @Test
    fun acceptingTheCallJoinsTheRoomWhereTheCameraTurnsOffUntilTheMemberLeaves() {
        login("luis@zalnerix.test", "Luis1234")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val scenario = ActivityScenario.launch<HomeActivity>(Intent(main, HomeActivity::class.java))
        waitFor { shown("Videollamada entrante") }
        compose.onNodeWithText("Aceptar").performClick()
        var home: HomeActivity? = null
        scenario.onActivity { home = it }
        val view = { id: Int -> home!!.findViewById<View>(id) }
        // The main participant's name appearing marks that the room was joined.
        waitFor { (view(R.id.tv_main_participant) as? TextView)?.text == "Marta (entrenadora)" }
        assertEquals(View.GONE, view(R.id.layout_connecting).visibility)

        view(R.id.btn_video).performClick()
        // The video button's tint turning text_light_gray is the observable sign that the camera
        // is off.
        val off = ContextCompat.getColor(home!!, R.color.text_light_gray)
        assertEquals(off, (view(R.id.btn_video) as ImageView).imageTintList!!.defaultColor)

        view(R.id.btn_leave).performClick()
        // After leaving, the room's views are gone from the hierarchy and the home screen's "Mis
        // actividades" shows again.
        waitFor { view(R.id.tv_main_participant) == null }
        assertTrue(shown("Mis actividades"))
    }
}
