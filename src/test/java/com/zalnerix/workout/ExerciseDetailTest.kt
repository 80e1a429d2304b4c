/*
 * Tests for the editable exercise detail and for how its result returns to a workout. setUp logs
 * Ana in. openSquat then fetches workout w-ana-1 through WorkoutRepository and launches
 * DetailExerciseEditableActivity for result with the squat as the "exercise" extra. Tests drive
 * the Compose UI by visible text, then read the activity result's "EXERCISE_SELECTED_KEY" extra.
 * The first test checks the opposite direction instead: SeeWorkoutActivity launches the detail,
 * and a result sent back replaces the exercise in its view model state.
 */
package com.zalnerix.workout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.workout.activities.DetailExerciseEditableActivity
import com.zalnerix.workout.activities.SeeWorkoutActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.CenterServer
import workoutdata.WorkoutRepository

/** The editable detail of Ana's squat, opened as her workout's menu opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ExerciseDetailTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set only by openSquat, which must run before any read of scenario.result.
     */
    private lateinit var scenario: ActivityScenario<DetailExerciseEditableActivity>

    @Before
    fun setUp() {
        CenterServer.start()
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    private fun openSquat() {
        // The cast throws if the repository did not return Success, and first() throws if no
        // exercise is titled "Sentadilla".
        val squat = runBlocking {
            (GlobalContext.get().get<WorkoutRepository>().getWorkout("w-ana-1") as ApiResult.Success).data
                .details.mapNotNull { it.exercise }.first { it.title == "Sentadilla" }
        }
        scenario = ActivityScenario.launchActivityForResult(
            Intent(ApplicationProvider.getApplicationContext(), DetailExerciseEditableActivity::class.java)
                .putExtra("exercise", squat)
        )
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Clicks the first match because the same text can appear on several nodes, then waits for
     * idle so the next lookup sees the new screen.
     */
    private fun click(text: String) {
        await(text)
        compose.onAllNodesWithText(text)[0].performClick()
        compose.waitForIdle()
    }

    /**
     * Does not assert; on timeout, the following lookup or click fails instead.
     */
    private fun await(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
    }

    @Test
    fun aWorkoutsShowDetailsOpensTheDetailOfThatExercise() {
        // Launched by class name as a plain Activity, so the scenario's type does not depend on
        // the activity class.
        val workout = ActivityScenario.launch<Activity>(
            Intent().setClassName(ApplicationProvider.getApplicationContext<Context>(), "com.zalnerix.workout.activities.SeeWorkoutActivity")
                .putExtra("workoutId", "w-ana-1")
        )
        click("Cinta de correr")
        click("Ver detalles")
        lateinit var activity: SeeWorkoutActivity
        workout.onActivity {
            activity = it as SeeWorkoutActivity
            // The detail is not really started under Robolectric; the shadow keeps the intent the
            // workout screen started for result.
            val next = shadowOf(it).nextStartedActivityForResult.intent
            assertEquals(DetailExerciseEditableActivity::class.java.name, next.component!!.className)
            val treadmill = next.getParcelableExtra<WorkoutExerciseItem>("exercise")!!
            assertEquals("Cinta de correr", treadmill.title)
            // The detail's edited exercise takes its place in the workout.
            val edited = treadmill.copy(series = arrayListOf(treadmill.series[0].copy(volumenValue = "25")))
            // Delivers the result to the workout screen as if the detail had returned it.
            shadowOf(it).receiveResult(next, Activity.RESULT_OK, Intent().putExtra("EXERCISE_SELECTED_KEY", edited))
        }
        val end = System.currentTimeMillis() + 20_000
        // Reads the view model state directly, and the loop below polls it, because the
        // replacement arrives asynchronously.
        fun volume() = activity.viewModels.uiState.value.workoutItems
            .filterIsInstance<WorkoutExerciseItem>().first { it.title == "Cinta de correr" }.series[0].volumenValue
        while (volume() != "25" && System.currentTimeMillis() < end) Thread.sleep(20).also { compose.waitForIdle() }
        assertEquals("25", volume())
    }

    @Test
    fun aDeletedAndAnAddedSeriesGoBackWithTheExercise() {
        openSquat()
        // The first series' menu icon, then its delete; the other series is numbered 1.
        compose.onAllNodesWithContentDescription("")[0].performClick()
        click("Eliminar")
        click("Opciones")
        click("Añadir serie")
        // The header's back hands the exercise as edited to the workout.
        compose.onAllNodes(hasClickAction())[0].performClick()
        compose.waitForIdle()

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val edited = scenario.result.resultData.getParcelableExtra<WorkoutExerciseItem>("EXERCISE_SELECTED_KEY")!!
        // After deleting the first of two series and adding one, the remaining series is
        // renumbered 1 and the new one becomes 2.
        assertEquals(listOf(1, 2), edited.series.map { it.numberSerie })
        // The kept series keeps its server id 122; the added series has no id yet.
        assertEquals(listOf(122, null), edited.series.map { it.id })
    }

    @Test
    fun aSeriesEditedInTheLoadsFormGoesBackWithTheExercise() {
        openSquat()
        compose.onAllNodesWithContentDescription("")[0].performClick()
        click("Editar")
        await("Editar cargas")
        // The volume field is found as the editable node labelled "Volumen".
        val volume = compose.onNode(hasSetTextAction() and hasText("Volumen"))
        // An emptied value is marked invalid; a number is kept.
        volume.performTextReplacement("")
        await("Valor no válido")
        // Exactly one error must show, so only the emptied field is marked invalid.
        assertEquals(1, compose.onAllNodesWithText("Valor no válido").fetchSemanticsNodes().size)
        volume.performTextReplacement("15")
        click("Guardar")
        compose.onAllNodes(hasClickAction())[0].performClick()
        compose.waitForIdle()

        val edited = scenario.result.resultData.getParcelableExtra<WorkoutExerciseItem>("EXERCISE_SELECTED_KEY")!!
        assertEquals("15", edited.series[0].volumenValue)
    }

    @Test
    fun theTimeControlStartsAtTheExercisesRestTime() {
        openSquat()
        click("Opciones")
        click("Control de tiempo")
        // The squat's 90 s of rest, as 0 h : 1 min : 30 s; back returns to the detail.
        click("Tiempo de descanso")
        // Counts are 1 each: 90 s splits into 1 minute and 30 seconds, and the hours field shows
        // neither text.
        assertEquals(listOf(1, 1), listOf("1", "30").map { compose.onAllNodesWithText(it).fetchSemanticsNodes().size })
        compose.onNodeWithContentDescription("Volver").performClick()
        // Waits for, and clicks, the exercise title, which shows the detail is back on screen.
        click("Sentadilla")
    }
}
