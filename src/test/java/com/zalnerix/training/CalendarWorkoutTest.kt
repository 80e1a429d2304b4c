/*
 * Launches the calendar's workout screen by class name with a "slotId" extra and reads its Compose
 * UI through an empty compose rule. Each test waits for a text, then checks the planned exercises
 * or the error message.
 */
package com.zalnerix.training

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class CalendarWorkoutTest {

    /**
     * The rule is empty because ActivityScenario launches the activity; the rule only reads its
     * Compose nodes.
     */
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

    /** Opens the workout of the calendar's slot as the calendar does. */
    private fun open(slotId: String) {
        // The class is resolved by name at run time, so this file refers to it only as a string.
        val cls = Class.forName("com.zalnerix.workout.activities.WorkoutDetailsInCalendarActivity")
        val intent = Intent(ApplicationProvider.getApplicationContext(), cls).putExtra("slotId", slotId)
        ActivityScenario.launch<Activity>(intent)
    }

    private fun waitForText(text: String) {
        val end = System.currentTimeMillis() + 20_000
        // Counts every node with the text, so the check holds as soon as at least one shows.
        val shown = { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        while (!shown() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Each pass waits for Compose to go idle, for up to 20 seconds in all, before the
            // final assert.
            compose.waitForIdle()
        }
        assertTrue("\"$text\" not shown in time", shown())
    }

    @Test
    fun aBookedClassShowsTheWorkoutTheCentrePlannedForIt() {
        open("501")
        waitForText("Circuito funcional")
        compose.onNodeWithText("Press banca").assertExists()
        compose.onNodeWithText("Estiramiento de isquios").assertExists()
    }

    @Test
    fun aSlotWithoutWorkoutShowsTheError() {
        // This slot has no workout, so the screen shows the generic error text.
        open("999")
        waitForText("Algo no ha ido bien, inténtalo de nuevo")
    }
}
