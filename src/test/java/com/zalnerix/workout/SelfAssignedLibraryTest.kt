/*
 * Checks the library of templates that a member can assign to themself. Before each test, setUp
 * starts CenterServer, creates Firebase's init provider, logs in, builds the list activity and
 * keeps its view model. waitUntil polls for up to 20 s, and click waits for a text before tapping
 * its first match. The tests walk the screens by text. assigned() reads the workout id from the
 * intent the library starts for the new workout. The results are then checked against the server's
 * stored workouts, the reloaded view model and the previous-workout source.
 */
package com.zalnerix.workout

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.login.LoginRepository
import app.workout.coroutines.SelfAssignedWorkoutViewModel
import com.google.firebase.provider.FirebaseInitProvider
import com.zalnerix.common.entities.api.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import stubs.server.WorkoutLibraryRoutes
import workout.PreviousWorkoutSource
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity

/** The self-assigned library (SelfAssignedWorkoutListActivity): a template assigned to the member. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SelfAssignedLibraryTest {

    /**
     * An empty rule: the activity is built by Robolectric in setUp, and the rule only finds and
     * drives its nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Kept so a test can reload the library's data itself and read its state.
     */
    private lateinit var library: SelfAssignedWorkoutViewModel
    private lateinit var activity: SelfAssignedWorkoutListActivity

    @Before
    fun setUp() {
        CenterServer.start()
        // FirebaseInitProvider initialises Firebase's default app, so it is created before the
        // activity is built.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        // setup() moves the activity through create, start and resume, so its content is composed
        // before any test runs.
        activity = Robolectric.buildActivity(SelfAssignedWorkoutListActivity::class.java).setup().get()
        library = activity.viewModels
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls every 20 ms, letting Compose settle each round, for up to 20 000 ms. The final
     * assertion checks done() once more, so a success on the last round still passes, and a
     * timeout fails with the given label.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("$what not in time", done())
    }

    private fun click(text: String) {
        // The text is looked for in the unmerged tree, so text that a parent merges into itself
        // still counts. The tap then goes to the first match in the default merged tree.
        waitUntil("\"$text\"") { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text)[0].performClick()
        compose.waitForIdle()
    }

    /** The assigned workout, as the library opens it in SeeWorkoutActivity. */
    private fun assigned(): String {
        // nextStartedActivity removes each intent it returns, so the first id found is kept
        // through later polls that return null.
        var id: String? = null
        waitUntil("the assignment") { id = id ?: shadowOf(activity).nextStartedActivity?.getStringExtra("workoutId"); id != null }
        return id!!
    }

    /**
     * Opens the template's page by its name, then taps its assign button.
     */
    private fun assign(template: String) {
        click(template)
        click("Asignarme este entrenamiento")
    }

    @Test
    fun assigningATemplateToMyselfAddsItToMyWorkouts() {
        // The assignment starts with the template's page and ends with a notice that "Entendido"
        // closes.
        assign("Full body principiante")
        click("Entendido")
        val assigned = assigned()
        // single() fails unless exactly one stored workout has the assigned id.
        val copy = WorkoutLibraryRoutes.workouts().map { it.asJsonObject }.single { it.get("idWorkout").asString == assigned }
        assertEquals(101, copy.get("memberId").asInt)
        assertEquals("t-1", copy.get("templateId").asString)
        // The library is reloaded directly, so the check below reads fresh data rather than the
        // state from before the assignment.
        runBlocking { library.getSelfAssignedWorkouts() }
        // The member's list holds the new workout under the template's name.
        assertTrue(library.uiState.value.data.myWorkouts.any { it.idWorkout == assigned && it.name == "Full body principiante" })
    }

    @Test
    fun aTemplatesExerciseShowsItsSeriesAndAsksToBeAssignedBeforeAnnotating() {
        // The template is opened without being assigned, so its exercise shows its series but
        // refuses annotations.
        click("Full body principiante")
        click("Sentadilla")
        click("Ver detalles")
        waitUntil("the series") { compose.onAllNodesWithText("Serie 2").fetchSemanticsNodes().isNotEmpty() }
        click("Anotaciones")
        // Annotating an unassigned template brings up a dialog asking the member to assign it
        // first.
        waitUntil("the dialog") { compose.onAllNodesWithText("Asígnate el entrenamiento para poder hacerlo").fetchSemanticsNodes().isNotEmpty() }
        // Closing the dialog leaves the exercise screen usable, so the description tab can still
        // be opened.
        click("Vale")
        click("Descripción")
        waitUntil("the description tab") { compose.onAllNodesWithText("Grupo muscular").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun assigningWithAWorkoutAssignedAsksFirstAndReplacesIt() {
        assign("Full body principiante")
        click("Entendido")
        // The first assignment's intent is consumed here, so the next call to assigned() can only
        // see the second one.
        val first = assigned()
        // Assigning again while a workout is assigned asks for confirmation, which "Sí" gives.
        click("Asignarme este entrenamiento")
        click("Sí")
        click("Entendido")
        val assigned = assigned()
        // The replacement is a new workout with a new id, not the old one reused.
        assertNotEquals(first, assigned)
        val now = runBlocking { GlobalContext.get().get<PreviousWorkoutSource>().fetchPreviousWorkout() }
        // The cast fails the test if the source returns anything but a success. The source's
        // current workout must be the replacement.
        assertEquals(assigned, (now as ApiResult.Success).data.get("idWorkout").asString)
    }
}
