/*
 * Checks the health tests section of the profile inside HomeActivity. openProfile logs in,
 * launches home and taps the Perfil tab, then the health tests entry; waitFor polls Compose for up
 * to 20 seconds because the list loads after those taps. The first test confirms the listed tests,
 * checks that picking one starts HealthTestActivity with the matching type in its arguments, and
 * then runs that same intent to see the Cooper results. The second test uses an account without
 * tests and expects the empty message.
 */
package com.zalnerix.health

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.login.LoginRepository
import com.google.firebase.provider.FirebaseInitProvider
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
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
import stubs.server.CenterServer

/** Perfil's progress tab: the member's health tests, each opening its results. */
@RunWith(RobolectricTestRunner::class)
class ProfileHealthTestsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set in openProfile from onActivity; its shadow tells which activity a tapped test started.
     */
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openProfile(email: String, password: String) {
        // The login finishes before home launches, so the tab lists that account's tests.
        runBlocking { GlobalContext.get().get<LoginRepository>().login(email, password) }
        ActivityScenario.launch(HomeActivity::class.java).onActivity { home = it }
        compose.onNodeWithText("Perfil").performClick()
        compose.onNodeWithText("Mis tests de salud").performClick()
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
     * Exact text match on the merged tree; true if at least one node has it.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aTestPickedInTheProfileOpensItsResults() {
        openProfile("ana@zalnerix.test", "Ana12345")
        waitFor { shown("Test de Cooper") }
        // Only the Cooper row is waited for; the other two entries are expected to be in the same
        // list by then.
        assertTrue(shown("Análisis corporal") && shown("Seguimiento"))
        compose.onNodeWithText("Test de Cooper").performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(HealthTestActivity::class.java.name, opened.component?.className)
        // getSerializableExtra without a class argument is deprecated on newer API levels, hence
        // the suppression.
        @Suppress("DEPRECATION")
        val arguments = opened.getSerializableExtra("healthTestArguments") as HealthTestArguments
        assertEquals(ProfileTabCustomizationType.COOPER_TEST, arguments.typeHealthTest)

        // The intent that home started is run as it is, so the results screen gets exactly the
        // arguments the profile passed.
        val results = Robolectric.buildActivity(HealthTestActivity::class.java, opened).setup().get()
        waitUntil("the results") { results.findViewById<RecyclerView>(R.id.rv_health_test)?.adapter != null }
        val list = laidOut(results.findViewById(R.id.rv_health_test))
        assertTrue(texts(list.getChildAt(0)).contains("Test de Cooper"))
        assertTrue(texts(list.getChildAt(1)).any { "2450" in it })
    }

    @Test
    fun aMemberWithoutTestsIsToldSo() {
        openProfile("luis@zalnerix.test", "Luis1234")
        waitFor { shown("Aún no tienes tests de salud") }
        // The empty state must come without a Cerrar button.
        assertTrue(!shown("Cerrar"))
    }
}
