/*
 * Checks the centre chooser opened from the Centro tab. setUp runs the full start from
 * MainActivity, opens the chooser by its Cambiar de centro description and waits for a known
 * centre's address, so each test begins with the list loaded. The first test picks another centre,
 * then confirms the choice through the tab and through the data a later login returns. The second
 * test types into the search field and checks which centres remain.
 */
package com.zalnerix.home

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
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
import org.robolectric.annotation.Config
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CentersChooserTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ActivityScenario.launch<HomeActivity>(shadowOf(main).nextStartedActivity)
        compose.onNodeWithText("Centro").performClick()
        compose.onNodeWithContentDescription("Cambiar de centro").performClick()
        // This address is the sign that the centre list has loaded.
        waitFor { shown("Calle Mayor 12, Madrid") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("condition not met in time", condition())
    }

    @Test
    fun choosingAnotherCentreMakesItTheSessionsCentre() {
        waitFor { shown("Centro Zalnerix Sur") }
        compose.onNodeWithText("Centro Zalnerix Sur").performClick()
        // Tapping a centre only selects it; Acceder confirms the choice.
        compose.onNodeWithText("Acceder").performClick()
        // The centre tab now shows the chosen centre, and a new log-in brings it too.
        waitFor { !shown("Avenida de Andalucía 40, Madrid") && shown("Centro Zalnerix Sur") }
        compose.onNodeWithText("Centro Zalnerix Norte").assertDoesNotExist()
        // Logging in again returns the session data, whose text must now name the chosen centre.
        val data = runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        assertTrue(data.toString().contains("Centro Zalnerix Sur"))
    }

    @Test
    fun theSearchKeepsTheCentresWhoseNameHoldsIt() {
        // onNode needs exactly one match, so the search field must be the screen's only node that
        // accepts text.
        compose.onNode(hasSetTextAction()).performTextReplacement("gym")
        // The match ignores case: gym finds a name written GYM.
        compose.onNodeWithText("Zalnerix City GYM").assertExists()
        compose.onNodeWithText("Centro Zalnerix Sur").assertDoesNotExist()

        // Searching Valencia hides both the GYM and the centre at the Madrid address.
        compose.onNode(hasSetTextAction()).performTextReplacement("Valencia")
        compose.onNodeWithText("Zalnerix City GYM").assertDoesNotExist()
        compose.onNodeWithText("Avenida de Andalucía 40, Madrid").assertDoesNotExist()
    }
}
