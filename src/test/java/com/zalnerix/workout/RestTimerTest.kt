package com.zalnerix.workout

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.time.MutableDuration
import app.workout.ui.timeControlScreen
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The rest timer of an exercise's time control screen, run on the main looper's clock. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class RestTimerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun seconds(count: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((count * 1000).toLong()))
        compose.waitForIdle()
    }

    @Test
    fun theChosenRestTimeCountsDownAfterTheCountdownAndEnds() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
        activity.setContent { timeControlScreen(restTime = MutableDuration(0, 1, 30), onBack = {}) }
        // The exercise's rest time is 1:30; the member picks the 30 s preset instead.
        compose.onNodeWithText("30 s").performClick()
        compose.onNodeWithText("Empezar").performClick()
        compose.onNodeWithText("00:10").assertExists()
        // Half a second more, so that each later second ends between two ticks.
        seconds(10.5)
        compose.onNodeWithText("00:30").assertExists()
        seconds(1.0)
        compose.onNodeWithText("00:29").assertExists()

        // A pause holds the time; starting again goes on from it.
        compose.onNodeWithText("Pausa").performClick()
        seconds(5.0)
        compose.onNodeWithText("00:29").assertExists()
        compose.onNodeWithText("Empezar").performClick()
        seconds(28.5)
        compose.onNodeWithText("00:01").assertExists()
        seconds(1.0)
        compose.onNodeWithText("Pausa").assertDoesNotExist()
        compose.onNodeWithText("Empezar").assertExists()
    }
}
