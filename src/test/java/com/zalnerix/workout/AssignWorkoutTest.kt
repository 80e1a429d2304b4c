package com.zalnerix.workout

import android.os.Looper
import app.login.LoginRepository
import app.workout.coroutines.AssignWorkoutViewModel
import app.workout.coroutines.SelfAssignedWorkoutViewModel
import com.zalnerix.common.entities.api.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CenterServer
import stubs.server.WorkoutLibraryRoutes
import workout.PreviousWorkoutSource

/** A template of the self-assigned library assigned to the member, as its screen's assign button does it. */
@RunWith(RobolectricTestRunner::class)
class AssignWorkoutTest {

    @Before
    fun setUp() {
        CenterServer.start()
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("$what not in time", done())
    }

    private fun template(id: String): AssignWorkoutViewModel =
        GlobalContext.get().get<AssignWorkoutViewModel> { parametersOf(id) }.also { viewModel ->
            waitUntil("the template") { viewModel.uiState.value.workoutUiData != null }
        }

    @Test
    fun assigningATemplateToMyselfAddsItToMyWorkouts() {
        val viewModel = template("t-1")
        assertEquals("Full body principiante", viewModel.uiState.value.workoutUiData!!.name)
        viewModel.onAssign()
        waitUntil("the assignment") { viewModel.uiState.value.showSuccessDialog }
        val assigned = viewModel.uiState.value.assignedWorkoutId
        val copy = WorkoutLibraryRoutes.workouts().map { it.asJsonObject }.single { it.get("idWorkout").asString == assigned }
        assertEquals(101, copy.get("memberId").asInt)
        val library = GlobalContext.get().get<SelfAssignedWorkoutViewModel>()
        runBlocking { library.getSelfAssignedWorkouts() }
        assertTrue(library.uiState.value.data.myWorkouts.any { it.idWorkout == assigned && it.name == "Full body principiante" })
    }

    @Test
    fun withAWorkoutAssignedItAsksFirstAndReplacesIt() {
        val first = template("t-1")
        first.onAssign()
        waitUntil("the first assignment") { first.uiState.value.showSuccessDialog }
        val second = template("t-2")
        second.onAssign()
        waitUntil("the question") { second.uiState.value.showWarningDialog }
        second.onConfirmAssign()
        waitUntil("the second assignment") { second.uiState.value.showSuccessDialog }
        assertNotEquals(first.uiState.value.assignedWorkoutId, second.uiState.value.assignedWorkoutId)
        val now = runBlocking { GlobalContext.get().get<PreviousWorkoutSource>().fetchPreviousWorkout() }
        assertEquals(second.uiState.value.assignedWorkoutId, (now as ApiResult.Success).data.get("idWorkout").asString)
    }
}
