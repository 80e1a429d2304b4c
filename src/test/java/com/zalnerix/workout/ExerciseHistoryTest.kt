/*
 * Compose tests of the exercise history screen, hosted in a bare ComponentActivity with
 * exerciseScreen as its content and filled with Ana's past series from CenterServer. setUp logs
 * her in, and tearDown stops Koin. The count helper counts substring matches in the unmerged tree,
 * and waitUntil polls it until the loaded history appears. The second test derives the exercise id
 * the way the library's submit action does and checks that it leads to the same history.
 */
package com.zalnerix.workout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.exercise.toExerciseUiModel
import app.login.LoginRepository
import app.workout.ui.RoutineSubmitAction
import app.workout.ui.exerciseScreen
import com.zalnerix.common.entities.api.ApiResult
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
import org.robolectric.annotation.Config
import stubs.server.CenterServer
import workoutdata.WorkoutRepository

/** The history of Ana's squat: her past series kept by the server stand-in, by range of days. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ExerciseHistoryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        CenterServer.start()
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * With substring matching and the unmerged tree, each text is counted even when it sits inside
     * a larger merged node.
     */
    private fun count(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().size

    /**
     * The name given in what goes into the timeout message, so a failure shows which wait expired.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("$what not in time", done())
    }

    @Test
    fun historyListsThePastSeriesOfTheRangePicked() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            exerciseScreen(idExercise = "12", titleExercise = "Sentadilla", onBackClick = {})
        }
        // Six months by default: both sessions; the record is the best reps × kg, 10 × 42.5.
        waitUntil("the history") { count("Tu récord") == 1 }
        // The "/20" count follows the number of sessions: two in the default range, one after
        // switching to the last month.
        assertEquals(2, count("/20"))
        assertEquals(1, count("425"))
        // The first icon with an empty description opens the range picker.
        compose.onAllNodesWithContentDescription("")[0].performClick()
        compose.onAllNodesWithText("Último mes")[0].performClick()
        waitUntil("the last month") { count("/20") == 1 }
    }

    @Test
    fun theLibrarysDetailNamesTheSquatOfHerSessionsAsHerWorkoutsRowDoes() {
        val squat = runBlocking {
            (GlobalContext.get().get<WorkoutRepository>().getWorkout("w-ana-1") as ApiResult.Success).data
                .details.mapNotNull { it.exercise }.first { it.title == "Sentadilla" }
        }
        // The library's Historial names the bank's exercise, the workout's the row (the test above).
        var named = ""
        // The action's callback receives the id it submits; that id is captured and then used as
        // idExercise below.
        RoutineSubmitAction({ id, _ -> named = id }, toExerciseUiModel(squat)).invoke()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            exerciseScreen(idExercise = named, titleExercise = "Sentadilla", onBackClick = {})
        }
        // Two sessions here means this id finds the same history as "12" in the test above.
        waitUntil("the history") { count("/20") == 2 }
    }
}
