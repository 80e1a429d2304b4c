/*
 * Checks the diet screen that is opened from the centre tab of the home screen. One test reads a
 * seeded diet and validates an intake. The other generates a diet from a typed weight and then
 * opens it. logIn logs in through Koin, lets MainActivity start HomeActivity and switches to the
 * centre tab. openDiet taps the diet card and builds a DietActivity from whatever intent the tap
 * starts. Content is read by walking the view tree by text, and waitFor idles the main looper
 * between real 20 ms sleeps for up to 20 s.
 */
package com.zalnerix.diet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.login.LoginRepository
import com.Zaltalin.TgApp.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import com.proyecto.easyfitmx.R
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.home.HomeActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DietActivityTest {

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

    /** Logs in and opens the centre tab, whose diet card opens the diet. */
    private fun logIn(email: String, password: String): HomeActivity {
        runBlocking { GlobalContext.get().get<LoginRepository>().login(email, password) }
        // MainActivity picks where a logged-in member goes; idling the looper lets it start
        // HomeActivity, whose recorded intent is launched next.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var home: HomeActivity? = null
        // onActivity runs before launch returns here, so home is set by the time it is returned,
        // and the !! fails the test otherwise.
        ActivityScenario.launch<HomeActivity>(shadowOf(main).nextStartedActivity).onActivity { home = it }
        compose.onNodeWithText("Centro").performClick()
        return home!!
    }

    /** Taps the centre tab's diet card and returns the diet screen that it starts. */
    private fun openDiet(home: HomeActivity): DietActivity {
        compose.onNode(hasText("Mi dieta de hoy") and hasClickAction()).performClick()
        var started: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        // The card starts the next screen only after asynchronous work, so the loop polls
        // Robolectric's record of started intents for up to 20 s.
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
            started = shadowOf(home).nextStartedActivity
        }
        // For a member with no diet this same call returns the weight form, as the second test
        // shows.
        return Robolectric.buildActivity(DietActivity::class.java, started).setup().get()
    }

    private fun dietName(diet: DietActivity): String? = diet.findViewById<TextView>(R.id.tv_diet_name)?.text?.toString()

    /**
     * Depth-first walk that collects the text of every TextView in view order, EditTexts and
     * buttons included, since they are TextViews too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("condition not met in time", condition())
    }

    @Test
    fun theDietCardOpensTheDaysIntakesWhoseValidationTheServerKeeps() {
        val diet = openDiet(logIn("ana@zalnerix.test", "Ana12345"))
        val root = diet.findViewById<View>(android.R.id.content)
        // The name appears only after the server answers, so the wait comes before any content
        // check.
        waitFor { dietName(diet) == "Plan equilibrado 2000 kcal" }
        assertTrue(texts(root).containsAll(listOf("Desayuno", "Comida", "Cena")))

        // A tap on an intake shows its menu; only one not validated yet offers the button.
        assertTrue("Proteínas: 30 g" !in texts(root))
        findText(root, "Cena")!!.performClick()
        // Idling runs the click's expansion before the tree is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(root).containsAll(listOf("Proteínas: 30 g", "Hidratos de carbono: 35 g", "Grasas: 15 g")))
        // Cena's intake is already validated in the seed, so its menu offers no Validar;
        // Desayuno's is not.
        assertTrue("Validar" !in texts(root))
        findText(root, "Desayuno")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(root).containsAll(listOf("Proteínas: 25 g", "Validar")))

        findText(root, "Validar")!!.performClick()
        // The button goes away once the validation is done.
        waitFor { "Validar" !in texts(root) }
    }

    @Test
    fun aMemberWithNoDietGeneratesOneFromTheWeightSheTypes() {
        val home = logIn("luis@zalnerix.test", "Luis1234")
        val generate = openDiet(home)
        waitFor { generate.findViewById<TextView>(R.id.et_weight) != null }
        // The weight is typed with a decimal comma; the 2475 kcal checked below equals 82.5 times
        // 30, so the comma must be read as a decimal point.
        generate.findViewById<TextView>(R.id.et_weight).text = "82,5"
        generate.findViewById<View>(R.id.btn_generate_diet).performClick()
        // The form finishes once the diet is generated, and the card is tapped again to open the
        // new diet.
        waitFor { generate.isFinishing }

        val diet = openDiet(home)
        waitFor { dietName(diet) == "Plan personalizado 2475 kcal" }
        assertEquals("2475 kcal", diet.findViewById<TextView>(R.id.tv_diet_kcal).text.toString())
        findText(diet.findViewById(android.R.id.content), "Desayuno")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(diet.findViewById(android.R.id.content)).containsAll(listOf("Proteínas: 37 g", "Grasas: 19 g")))
    }

    private fun findText(view: View, text: String): View? = when {
        // Depth-first search in which the first TextView whose whole text matches wins, so a
        // repeated label further down is never reached.
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
