/*
 * Robolectric tests that sign a member in through the Koin-provided LoginRepository, launch
 * TrainingActivity and read what its sessions RecyclerView and loading frame show. CenterServer is
 * started before each test, and stopKoin clears the global Koin context after it. Each test must
 * log in before building the activity, because the activity's first load happens during setup().
 * The helpers poll the main looper until a view condition holds, then flatten each row's TextViews
 * into strings for comparison.
 */
package com.zalnerix.training

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.training.trainingsession.activity.TrainingActivity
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

@RunWith(RobolectricTestRunner::class)
class TrainingSessionsTest {

    @Before
    fun setUp() {
        CenterServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Idles the main looper until [done], while the stand-in answers on OkHttp's threads. */
    private fun waitUntil(done: () -> Boolean) {
        // Gives up after 20 s; the final assertion fails with "not done in time" if the condition
        // still does not hold.
        val end = System.currentTimeMillis() + 20_000
        // Each round idles queued main-looper work, so results posted from background threads
        // reach the views, then sleeps 20 ms.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("not done in time", done())
    }

    /**
     * Collects TextView texts depth-first in child order. One list is passed down the recursion,
     * so a row holding three TextViews yields three strings in layout order.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun theSessionsListShowsTheRoutinesSessionsWithTheCurrentOne() {
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        val activity = Robolectric.buildActivity(TrainingActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)
        // Both conditions are needed: the list can be visible before its four rows are laid out.
        waitUntil { list.visibility == View.VISIBLE && list.childCount == 4 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frame_loading).visibility)
        // Row 1 is read but not asserted; rows 0, 2 and 3 cover the done, current and pending
        // labels.
        val rows = (0 until 4).map { texts(list.getChildAt(it)) }
        assertEquals(listOf("Sesión 1", "Semana 1 · Día 1", "Hecha"), rows[0])
        assertEquals(listOf("Sesión 3", "Semana 1 · Día 3", "Tu sesión de hoy"), rows[2])
        assertEquals(listOf("Sesión 4", "Semana 2 · Día 1", "Pendiente"), rows[3])
    }

    @Test
    fun aMemberWithoutRoutineGetsAnEmptyListAndNoSpinner() {
        runBlocking { GlobalContext.get().get<LoginRepository>().login("luis@zalnerix.test", "Luis1234") }
        val activity = Robolectric.buildActivity(TrainingActivity::class.java).setup().visible().get()
        val loading = activity.findViewById<View>(R.id.frame_loading)
        // The spinner's hiding is the only signal that the empty load finished; only then is the
        // list's GONE state meaningful.
        waitUntil { loading.visibility == View.GONE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_training_sessions).visibility)
    }
}
