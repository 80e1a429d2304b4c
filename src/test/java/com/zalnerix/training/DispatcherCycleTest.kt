/*
 * Walks a session's exercises into an exercise's series screen in TrainingActivity, and opens
 * SeeWorkoutActivity on a given workout, both under Robolectric against the CenterServer routes.
 * The first test goes from the session list through the NavHostFragment to WorkoutDetailsFragment.
 * It checks the adapter's rows, picks a load in the first series' PercentLoadPickerFragment, and
 * waits for TrainingRoutes to store it. The second test waits for the screen's uiState to hold the
 * workout's name.
 */
package com.zalnerix.training

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginRepository
import app.training.PercentLoadPickerFragment
import com.proyecto.easyfitmx.R
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import com.zalnerix.workout.activities.SeeWorkoutActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CenterServer
import stubs.server.TrainingRoutes

/** A session's exercises and an exercise's series, through the merged dispatchers as the screens build them. */
@RunWith(RobolectricTestRunner::class)
class DispatcherCycleTest {

    @Before
    fun setUp() {
        // Routes start, then the blocking login completes before any activity exists.
        CenterServer.start()
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's application start it again.
        stopKoin()
    }

    /**
     * Idles the main looper and sleeps 20 ms per pass until done holds, for at most 20 seconds,
     * then asserts.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("not done in time", done())
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun anExerciseOfTheSessionOpensItsSeriesWhoseEditReachesTheServer() {
        val activity = Robolectric.buildActivity(TrainingActivity::class.java).setup().visible().get()
        val sessions = activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)
        // Four rows mean the sessions have loaded; index 2 is the third.
        waitUntil { sessions.childCount == 4 }
        sessions.getChildAt(2).performClick()
        // The session's list: WorkoutExerciseAdapter, whose rows hand their click to ItemClickListener.
        waitUntil { find(activity.window.decorView) { it is TextView && it.text == "Press de banca" } != null }
        val row = find(activity.window.decorView) { it is TextView && it.text == "Press de banca" }!!
        var item: View = row
        // Climbs to the direct child of the exercises list, the item view that carries the row's
        // click.
        while ((item.parent as View).id != R.id.recycler_workout_exercises) item = item.parent as View
        item.performClick()

        val host = activity.supportFragmentManager.fragments.first() as NavHostFragment
        // The host's child becomes WorkoutDetailsFragment once navigation commits.
        waitUntil { host.childFragmentManager.fragments.firstOrNull() is WorkoutDetailsFragment }
        val details = host.childFragmentManager.fragments.first() as WorkoutDetailsFragment
        // The series come from the stand-in; app/callbacks2's observer builds WorkoutDetailsAdapter.
        waitUntil { details.viewHolder != null }
        assertEquals("Press de banca", details.args.exercise.exercise)
        // The session's first exercise has three series.
        assertEquals(3, details.viewHolder!!.serieData!!.memberWorkoutDetails.size)
        // Header, three series, the add row and the footer.
        assertEquals(6, details.viewHolder!!.itemCount)

        // The rows show, editable: the first series' load, picked in its row's load picker, is sent.
        val recycler = details.requireView().findViewById<RecyclerView>(R.id.rv_series)
        // Rows bind after the adapter is set, so the first series' label is awaited.
        waitUntil { find(recycler) { it is TextView && it.text == "Serie 1" } != null }
        // The label sits two levels below the series' container.
        val serie = find(recycler) { it is TextView && it.text == "Serie 1" }!!.parent.parent as View
        // A visible delete button shows the series is editable.
        assertEquals(View.VISIBLE, serie.findViewById<View>(R.id.btn_delete_serie).visibility)
        // The load row is the parent of its "Carga" label; its edit icon opens the picker.
        val loadRow = find(serie) { it is TextView && it.text == "Carga" }!!.parent as View
        loadRow.findViewById<View>(R.id.iv_edit_parameter).performClick()
        // Idling commits the picker's fragment transaction before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = details.childFragmentManager.findFragmentByTag("dialog") as PercentLoadPickerFragment
        val percents = picker.requireView().findViewById<RecyclerView>(R.id.rv_percent_load)
        // Measuring and laying out gives the picker's list a size, so it binds rows to search.
        percents.measure(0, 0); percents.layout(0, 0, 1000, 4000)
        (find(percents) { it is TextView && it.text == "75 %" }!!.parent as View).performClick()
        picker.requireView().findViewById<View>(R.id.btn_confirm_ordinal_picker).performClick()
        // The confirmed 75 reaches the server as the first series' load under "700-7001".
        waitUntil { TrainingRoutes.series("700-7001")[0].asJsonObject.get("load").asInt == 75 }
    }

    @Test
    fun theSeeWorkoutScreenOpensOnTheWorkoutItIsGiven() {
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), SeeWorkoutActivity::class.java)
            .putExtra("workoutId", "w-ana-1")
        val activity = Robolectric.buildActivity(SeeWorkoutActivity::class.java, intent).setup().visible().get()
        // The name starts empty, so a non-empty name means the workout has loaded.
        waitUntil { activity.viewModels.uiState.value.basicDataWorkout.name.isNotEmpty() }
        assertEquals("Fuerza tren inferior", activity.viewModels.uiState.value.basicDataWorkout.name)
    }
}
