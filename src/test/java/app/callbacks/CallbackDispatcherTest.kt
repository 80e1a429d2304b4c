/*
 * Exercises, under Robolectric, two callback paths. One is the pull-to-refresh listener on a
 * workout session, which must be a CallbackDispatcher and reload the session from CenterServer.
 * The other is the filter screen's result, which narrows SelfAssignedWorkoutListActivity's library
 * only on RESULT_OK. Each test first starts CenterServer and logs in, then drives real activities
 * and polls their state with waitUntil.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.login.LoginRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity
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
import repository.TrainingRepository
import stubs.server.CenterServer

/** app/callbacks/CallbackDispatcher as the program constructs it: a session's refresh and the library's filters. */
@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {

    @Before
    fun setUp() {
        CenterServer.start()
        // Logs in synchronously through the LoginRepository held by Koin, so the session exists
        // before any activity is built. GlobalContext.get() needs Koin already started by this
        // point.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls for up to 20 s: each pass runs the main looper's due tasks, then sleeps 20 ms so
     * background work can deliver. If the condition is first true on the third check, it returns
     * after two sleeps, about 40 ms; if it never turns true, the assertion fails.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("not done in time", done())
    }

    @Test
    fun pullingASessionDownShowsWhatTheServerHoldsNow() {
        val activity = Robolectric.buildActivity(TrainingActivity::class.java).setup().visible().get()
        val sessions = activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)
        waitUntil { sessions.childCount == 4 }
        sessions.getChildAt(2).performClick()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Waits until the host's primary fragment is a WorkoutFragment with its adapter set, that
        // is, until the session's exercises have loaded.
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? WorkoutFragment)?.exerciseAdapter != null }
        val fragment = host.childFragmentManager.primaryNavigationFragment as WorkoutFragment
        assertEquals(listOf("Cinta de correr", "Press de banca", "Remo con mancuerna"), fragment.viewModel.sessionList.map { it.exercise })

        // Another device takes an exercise out of the session; the refresh shows the session without it, once.
        runBlocking { GlobalContext.get().get<TrainingRepository>().deleteExercise(fragment.viewModel.sessionList.last()) }
        // SwipeRefreshLayout has no public getter for its listener, so its private mListener field
        // is read by reflection to reach the one the fragment installed.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(fragment.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener
        assertTrue(refresh is CallbackDispatcher)
        // A refresh is expected to install a new adapter, so the identity check (!==) tells when
        // the reload has landed.
        val oldAdapter = fragment.exerciseAdapter
        refresh.onRefresh()
        waitUntil { fragment.exerciseAdapter !== oldAdapter }
        assertEquals(listOf("Cinta de correr", "Press de banca"), fragment.viewModel.sessionList.map { it.exercise })
    }

    @Test
    fun onlyAConfirmedFilterResultFiltersTheLibrary() {
        val activity = Robolectric.buildActivity(SelfAssignedWorkoutListActivity::class.java).setup().get()
        val library = activity.viewModels
        waitUntil { library.uiState.value.data.workouts.size == 3 }
        val cardio = Intent().putExtra("FILTER_SELECTED", FiltersSelected(tagsSelected = listOf(TagItem("2", "Cardio"))))

        activity.launcher.launch(FilterConfigData())
        // nextStartedActivityForResult consumes the filter screen's start, and receiveResult hands
        // the cancelled result, with its data, to the launcher's callback.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, cardio)
        shadowOf(Looper.getMainLooper()).idle()
        // A cancelled result leaves the filters empty even though it carries the Cardio tag.
        assertTrue(library.filtersSelected.isEmpty())

        activity.launcher.launch(FilterConfigData())
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, cardio)
        waitUntil { library.uiState.value.data.workouts.map { it.name } == listOf("Cardio HIIT 20") }
    }
}
