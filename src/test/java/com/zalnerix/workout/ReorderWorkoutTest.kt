/*
 * Checks that ReorderableWorkoutActivity returns Ana's workout in its new order after rows are
 * swapped. setUp logs in and fetches workout w-ana-1, which is passed as the "WORKOUT_SCREEN"
 * extra and kept as the reference order. The test lays the RecyclerView out by hand and calls the
 * ItemTouchHelper callback's onMove directly. It then confirms and compares the returned details'
 * names and order fields with the original.
 */
package com.zalnerix.workout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.workout.activities.ReorderableWorkoutActivity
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
import stubs.server.CenterServer
import workoutdata.WorkoutRepository

/** Reordering the rows of Ana's workout in ReorderableWorkoutActivity, as a drag would. */
@RunWith(RobolectricTestRunner::class)
class ReorderWorkoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Fetched in setUp; the same value is both the activity's input and the reference for the
     * expected order.
     */
    private lateinit var workout: WorkoutDataDto

    @Before
    fun setUp() {
        CenterServer.start()
        runBlocking {
            GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345")
            workout = (GlobalContext.get().get<WorkoutRepository>().getWorkout("w-ana-1") as ApiResult.Success).data
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun draggingTwoRowsReturnsTheWorkoutInItsNewOrder() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReorderableWorkoutActivity::class.java)
            .putExtra("WORKOUT_SCREEN", workout)
        val scenario = ActivityScenario.launchActivityForResult<ReorderableWorkoutActivity>(intent)
        scenario.onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            // Measuring and laying out by hand creates the view holders that
            // findViewHolderForAdapterPosition needs; 4000 px tall keeps position 4 on screen.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            // The drag of the second row (adapter position 2) onto the fourth (position 4).
            val touchHelper = list.getItemDecorationAt(0) as ItemTouchHelper
            // The callback is a private field of ItemTouchHelper, read by reflection so a move can
            // be triggered without a touch gesture.
            val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
                .get(touchHelper) as ItemTouchHelper.Callback
            callback.onMove(list, list.findViewHolderForAdapterPosition(2)!!, list.findViewHolderForAdapterPosition(4)!!)
        }
        compose.onNodeWithText("Confirmar").performClick()
        // Idling delivers the finish, so scenario.result holds the confirmed workout.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val reordered = scenario.result.resultData.getParcelableExtra<WorkoutDataDto>("WORKOUT_SCREEN")!!
        // Each detail is named by whichever of block, exercise or super-series it holds.
        val before = workout.details.map { it.block?.name ?: it.exercise?.title ?: it.superSerie?.name }
        val after = reordered.details.map { it.block?.name ?: it.exercise?.title ?: it.superSerie?.name }
        // Adapter positions 2 and 4 map to details 1 and 3. The move swaps them rather than
        // shifting the rows between them, so [a, b, c, d, …] becomes [a, d, c, b, …].
        assertEquals(listOf(before[0], before[3], before[2], before[1]) + before.drop(4), after)
        // Each detail's order field must be renumbered to its new index, 0 through n−1.
        assertEquals(after.indices.toList(), reordered.details.map { it.block?.order ?: it.exercise?.order ?: it.superSerie?.order })
    }
}
