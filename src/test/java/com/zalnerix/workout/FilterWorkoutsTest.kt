/*
 * Runs FilterByWorkoutsActivity through WorkoutActivityContract, picks the Cardio tag, and parses
 * the returned filters. It then feeds those filters to a SelfAssignedWorkoutViewModel built from
 * Koin, to check that the library narrows to the workouts tagged Cardio. Resetting to empty
 * filters brings back all three workouts. The activity's result must be parsed after it is
 * destroyed, and the view model's state is polled, because both the tags and the filtered list
 * load asynchronously.
 */
package com.zalnerix.workout

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import app.workout.coroutines.SelfAssignedWorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.workout.activities.FilterByWorkoutsActivity
import contracts.WorkoutActivityContract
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
import stubs.server.CenterServer

/** Filtering the self-assigned library by a tag from FilterByWorkoutsActivity. */
@RunWith(RobolectricTestRunner::class)
class FilterWorkoutsTest {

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
     * Polls for at most 20 s without asserting; the following assertion reports a timeout.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
    }

    @Test
    fun filteringByOneTagListsOnlyTheWorkoutsWithIt() {
        val contract = WorkoutActivityContract()
        // Opens with a default FilterConfigData, so no tag starts selected.
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), FilterConfigData())
        val scenario = ActivityScenario.launchActivityForResult<FilterByWorkoutsActivity>(intent)
        // The tags come from the stand-in after the page opens; the list shows them at its end.
        waitFor { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Cardio")) }.isSuccess }
        compose.onNodeWithText("Cardio").performClick()
        compose.onNodeWithText("Confirmar").performClick()
        // The result can only be read once the activity has finished.
        waitFor { scenario.state == Lifecycle.State.DESTROYED }

        // parseResult yields a pair: whether the filters were confirmed, and the filters chosen.
        val (confirmed, filters) = contract.parseResult(scenario.result.resultCode, scenario.result.resultData)
        assertTrue(confirmed)
        assertEquals(listOf("Cardio"), filters.tagsSelected.map { it.name })

        // Both constructor dependencies are resolved from Koin by type.
        val library = SelfAssignedWorkoutViewModel(GlobalContext.get().get(), GlobalContext.get().get())
        library.applyFilters(filters, "", false)
        waitFor { library.uiState.value.data.workouts.isNotEmpty() }
        assertEquals(listOf("Cardio HIIT 20"), library.uiState.value.data.workouts.map { it.name })
        // Filtering by Cardio leaves no routines, only the one workout.
        assertTrue(library.uiState.value.data.routines.isEmpty())

        // Empty FiltersSelected clears the tag filter, which brings back all three workouts.
        library.applyFilters(FiltersSelected(), "", false)
        waitFor { library.uiState.value.data.workouts.size == 3 }
        assertEquals(3, library.uiState.value.data.workouts.size)
    }
}
