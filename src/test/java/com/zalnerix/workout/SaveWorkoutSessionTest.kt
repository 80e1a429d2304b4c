/*
 * Checks the screen that saves a finished session as a workout. It checks that a named session
 * without a photo lands at the end of the member's stored workouts and that the screen reports
 * success to its caller. It checks that a blank name leaves the save button disabled, and that
 * choosing the gallery for the photo starts the system image picker. Before each test, setUp
 * starts CenterServer, logs in through the LoginRepository held by Koin, and launches the activity
 * for a result with a workout id. So every test begins on an open save screen whose result it can
 * read later.
 */
package com.zalnerix.workout

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.zalnerix.workout.activities.SaveWorkoutSessionActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CenterServer
import stubs.server.WorkoutLibraryRoutes

/** Saving a done session among Ana's workouts from SaveWorkoutSessionActivity. */
@RunWith(RobolectricTestRunner::class)
class SaveWorkoutSessionTest {

    /**
     * The rule starts no activity of its own; it only finds and drives nodes in whatever the test
     * has launched.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Launched for a result, so the tests can read the code and data the activity returns when it
     * finishes.
     */
    private lateinit var scenario: ActivityScenario<SaveWorkoutSessionActivity>

    @Before
    fun setUp() {
        // The server must be up before the login below, which goes through it.
        CenterServer.start()
        // runBlocking holds the test thread until the suspending login returns, so the activity is
        // launched only after the login.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        // The intent names the workout under the "workoutId" extra.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SaveWorkoutSessionActivity::class.java)
            .putExtra("workoutId", "w-ana-1")
        // launchActivityForResult lets scenario.result be read once the activity has finished.
        scenario = ActivityScenario.launchActivityForResult(intent)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Reads the server's stored workouts in stored order and keeps each "name" string, so lists
     * taken before and after a save can be compared as a whole.
     */
    private fun workoutNames() = WorkoutLibraryRoutes.workouts().map { it.asJsonObject.get("name").asString }

    @Test
    fun namedSessionWithoutPhotoIsSavedAmongMyWorkouts() {
        compose.onNode(hasSetTextAction()).performTextInput("Pierna del lunes")
        compose.onNodeWithText("Guardar").performScrollTo().performClick()
        // Polls for up to 20 000 ms, sleeping 20 ms and letting Compose settle each round, until
        // the activity is destroyed after the save. The loop also ends on timeout, so the
        // assertions below are what fail if the save never finishes.
        val end = System.currentTimeMillis() + 20_000
        while (scenario.state != Lifecycle.State.DESTROYED && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        // The new workout comes after the two already stored, not in place of one.
        assertEquals(listOf("Fuerza tren inferior", "Circuito funcional", "Pierna del lunes"), workoutNames())
        // scenario.result is read only after the loop has seen the activity destroyed.
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // The default of false means a missing "WORKOUT_SAVED" extra fails the test just as a
        // false one would.
        assertTrue(scenario.result.resultData.getBooleanExtra("WORKOUT_SAVED", false))
        val saved = WorkoutLibraryRoutes.workouts().last().asJsonObject
        assertEquals("Pierna del lunes", saved.get("name").asString)
        // With no photo chosen, "urlImage" is stored as JSON null rather than left out.
        assertTrue(saved.get("urlImage").isJsonNull)
    }

    @Test
    fun emptyNameCannotBeSaved() {
        // Taken before typing, so the final check proves that nothing was added.
        val before = workoutNames()
        // Three spaces: a name made only of whitespace must count as empty.
        compose.onNode(hasSetTextAction()).performTextInput("   ")
        // The button is only checked for being disabled, never clicked.
        compose.onNodeWithText("Guardar").performScrollTo().assertIsNotEnabled()
        assertEquals(before, workoutNames())
    }

    @Test
    fun theGalleryChosenOpensTheImagePicker() {
        // Both permissions are granted on the shadow application before the click, so any check
        // the screen makes for them passes.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        lateinit var activity: SaveWorkoutSessionActivity
        // The activity is kept so that its shadow can report the next intent it started.
        scenario.onActivity { activity = it }
        // The photo's button is the image's floating edit button.
        compose.onNode(hasClickAction() and hasContentDescription("")).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Galería").performClick()
        compose.waitForIdle()
        // ACTION_PICK_IMAGES is the system photo picker's action; nextStartedActivity returns the
        // latest intent the activity started.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(activity).nextStartedActivity.action)
    }
}
