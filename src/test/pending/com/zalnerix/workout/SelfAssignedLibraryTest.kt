package com.zalnerix.workout

import androidx.activity.ComponentActivity
import app.exercise.SelfAssignedWorkoutList
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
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
import org.robolectric.annotation.Config
import stubs.server.CenterServer
import stubs.server.WorkoutLibraryRoutes
import workout.PreviousWorkoutSource

/** The self-assigned library as SelfAssignedWorkoutListActivity shows it: a template assigned to the member. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SelfAssignedLibraryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var library: SelfAssignedWorkoutViewModel
    private var assigned: String? = null

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        library = GlobalContext.get().get()
        // What SelfAssignedWorkoutListActivity sets as its content (the activity comes with the dispatchers).
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SelfAssignedWorkoutList(rememberNavController(), {}, {}, { assigned = it }, library)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
        assertTrue("$what not in time", done())
    }

    private fun click(text: String) {
        waitUntil("\"$text\"") { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text)[0].performClick()
        compose.waitForIdle()
    }

    private fun assign(template: String) {
        click(template)
        click("Asignarme este entrenamiento")
    }

    @Test
    fun assigningATemplateToMyselfAddsItToMyWorkouts() {
        assign("Full body principiante")
        click("Entendido")
        waitUntil("the assignment") { assigned != null }
        val copy = WorkoutLibraryRoutes.workouts().map { it.asJsonObject }.single { it.get("idWorkout").asString == assigned }
        assertEquals(101, copy.get("memberId").asInt)
        assertEquals("t-1", copy.get("templateId").asString)
        runBlocking { library.getSelfAssignedWorkouts() }
        assertTrue(library.uiState.value.data.myWorkouts.any { it.idWorkout == assigned && it.name == "Full body principiante" })
    }

    @Test
    fun assigningWithAWorkoutAssignedAsksFirstAndReplacesIt() {
        assign("Full body principiante")
        click("Entendido")
        waitUntil("the first assignment") { assigned != null }
        val first = assigned
        assigned = null
        click("Asignarme este entrenamiento")
        click("Sí")
        click("Entendido")
        waitUntil("the second assignment") { assigned != null }
        assertNotEquals(first, assigned)
        val now = runBlocking { GlobalContext.get().get<PreviousWorkoutSource>().fetchPreviousWorkout() }
        assertEquals(assigned, (now as ApiResult.Success).data.get("idWorkout").asString)
    }
}
