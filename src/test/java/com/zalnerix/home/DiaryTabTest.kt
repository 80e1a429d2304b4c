/*
 * Drives the home screen's Inicio tab after a real log-in against the CenterServer. It checks
 * where the tab's cards lead, which dialogs and prompts its start brings up, and what it stores.
 * openHome can edit the centre JSON that the log-in stored in CENTER_SETTINGS, then launches
 * HomeActivity directly and keeps the activity for the helpers. waitFor polls for up to 20 seconds
 * while Compose settles. click, started and dialogText build on it to find a node, capture the
 * next started intent, or search dialog windows.
 */
package com.zalnerix.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import facerecognition.FaceRecognitionRepository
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
import settings.SettingsRepository
import stubs.server.CenterServer

/** The Inicio tab: its cards open what `NavigationActionHandler` says, and its start steps. */
@RunWith(RobolectricTestRunner::class)
class DiaryTabTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Set by openHome, and set again when a test relaunches home; helpers that read it must run
     * after openHome.
     */
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Logs the member in, changes the centre as the log-in stored it, and opens home on Inicio. */
    private fun openHome(email: String, password: String, center: JsonObject.() -> Unit = {}) {
        runBlocking { GlobalContext.get().get<LoginRepository>().login(email, password) }
        // Missing settings read as an empty object, so the edit lambda starts from whatever the
        // log-in stored.
        val preferences = context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE)
        val stored = JsonParser.parseString(preferences.getString("center", "{}")).asJsonObject.apply(center)
        // commit writes synchronously, so HomeActivity reads the edited centre when it starts.
        preferences.edit().putString("center", stored.toString()).commit()
        // onActivity runs before launch returns, which is what makes activity usable for the rest
        // of the test.
        ActivityScenario.launch(HomeActivity::class.java).onActivity { activity = it }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("condition not met in time", condition())
    }

    /**
     * Checks the merged tree, the same one onNodeWithText uses in click, so a text found here can
     * also be clicked.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) {
        waitFor { shown(text) }
        // performScrollTo brings a card below the fold into view before the click; it needs the
        // node to sit inside a scrollable parent.
        compose.onNodeWithText(text).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** The next activity the screen starts, once it has started it. */
    private fun started(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns. The elvis keeps the first non-null
        // one, so later polls cannot replace it with null.
        waitFor { intent = intent ?: shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    /** A text view showing [text] in a window other than the activity's (a dialog's). */
    private fun dialogText(text: String): Boolean {
        // Walks the view tree depth first and matches a TextView whose whole text equals text.
        fun has(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
        // Every window view in the process is searched except the activity's own decor view, so
        // only dialogs and other added windows count.
        return WindowManagerGlobal.getInstance().windowViews.any { it != activity.window.decorView && has(it) }
    }

    @Test
    fun theRewardsCardOpensTheRewardsOnceTheTutorialIsDone() {
        // The log-in of this member marks the rewards tutorial as done, as the session test below
        // asserts.
        openHome("ana@zalnerix.test", "Ana12345")
        click("Acceder a recompensas")
        val rewards = started()
        // The rewards screen is opened with an empty specificNavigation extra.
        assertEquals(RewardsActivity::class.java.name, rewards.component?.className)
        assertEquals("", rewards.getStringExtra("specificNavigation"))
    }

    @Test
    fun theRewardsCardOpensTheTutorialFirst() {
        // Without the tutorial done, the card opens the tutorial first and flags that rewards come
        // after it.
        openHome("luis@zalnerix.test", "Luis1234")
        click("Acceder a recompensas")
        val tutorial = started()
        assertEquals(RewardsTutorialActivity::class.java.name, tutorial.component?.className)
        assertTrue(tutorial.getBooleanExtra("openBeforeRewards", false))
    }

    @Test
    fun theSessionsStartKeepsTheMembersRewardsSettings() {
        val settings = GlobalContext.get().get<SettingsRepository>()
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        // The log-in itself stores the rewards settings that the server gives this member.
        assertTrue(settings.getRewardsInfo().isTutorialDone)
        // A stored session keeps them anew as the app starts.
        settings.saveRewardsInfo(false, false)
        // Building MainActivity with the session stored runs the start-up path. The settings are
        // written again asynchronously, hence the wait.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { settings.getRewardsInfo().isTutorialDone }
    }

    @Test
    fun cardsOpenTheirActivityOrSwitchTheTab() {
        openHome("luis@zalnerix.test", "Luis1234")
        click("Ver mis sesiones")
        assertEquals(TrainingActivity::class.java.name, started().component?.className)

        click("Escribir a mi entrenador")
        // The chat card starts no activity. It sends a broadcast, which HomeActivity's receiver
        // turns into a switch to the chat tab, so the last recorded broadcast is checked.
        waitFor { shadowOf(activity.application).broadcastIntents.lastOrNull()?.action == "com.Zaltalin.TgApp.NAV_TO_CHAT" }
    }

    @Test
    fun anActivePollShowsOverTheDiary() {
        // The poll appears in a separate dialog window outside Compose's tree, so it is looked for
        // with dialogText rather than a semantics node.
        openHome("ana@zalnerix.test", "Ana12345")
        // Ana's first active poll rates her Yoga class.
        waitFor { dialogText("Yoga") }
    }

    @Test
    fun theDueFaceIdPromptShowsAndItsDontShowAgainIsKept() {
        openHome("luis@zalnerix.test", "Luis1234") {
            // getAsJsonObject returns null if the stored centre has no permissions object, so this
            // relies on the log-in having stored one. Turning the flag on makes the face-ID prompt
            // due.
            getAsJsonObject("permissions").addProperty("isActiveFacialRecognition", true)
        }
        click("No volver a mostrar")
        // The don't-show-again choice is stored through the repository's local data source and
        // read back here.
        assertEquals(2, GlobalContext.get().get<FaceRecognitionRepository>().localDataSource.getPromptNotAsked())

        // A new diary does not ask again.
        activity.finish()
        // Relaunching reassigns activity, so the later helpers look at the new screen.
        ActivityScenario.launch(HomeActivity::class.java).onActivity { activity = it }
        // Waiting for the diary card marks home as started before the prompt's absence is checked.
        waitFor { shown("Ver mis sesiones") }
        assertTrue(!shown("No volver a mostrar"))
    }

    @Test
    fun theCentresAdShowsItsOfferWhoseClickGoesOnToTheNextStep() {
        openHome("eva@zalnerix.test", "Eva12345")
        waitFor { shown("Ver la oferta de verano") }
        // The offer is clicked without scrolling: assertIsDisplayed fails first if it is not on
        // screen.
        compose.onNodeWithText("Ver la oferta de verano").assertIsDisplayed().performClick()
        // Then her centre's face-ID prompt.
        waitFor { shown("Más tarde") }
    }
}
