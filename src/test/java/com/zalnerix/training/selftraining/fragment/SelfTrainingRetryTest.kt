/*
 * Checks that RoutineActivity shows its empty_state retry view when a routine cannot be loaded,
 * and that clicking it reloads the routine once a session exists. CenterServer starts before the
 * test, and Koin is stopped after it. The order matters: the activity launches before login, the
 * retry view appears, and only then is the member logged in and the retry clicked.
 */
package com.zalnerix.training.selftraining.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.workout.activities.RoutineActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
class SelfTrainingRetryTest {

    @Before
    fun setUp() {
        CenterServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls at most 100 times, idling the main looper and sleeping 50 ms between tries, so roughly
     * 5 s. It returns silently on timeout, and the caller's own assertion then reports the
     * failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aRoutineThatFailsToLoadOffersTheRetryWhichLoadsIt() {
        // No session yet: the server refuses the routine.
        val intent = Intent(ApplicationProvider.getApplicationContext(), RoutineActivity::class.java).putExtra("ROUTINE_KEY", 1)
        // Routine key 1 is passed in the intent extra "ROUTINE_KEY".
        val activity = Robolectric.buildActivity(RoutineActivity::class.java, intent).setup().get()
        val retry = activity.findViewById<View>(R.id.empty_state)
        idleUntil { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)

        // The login must happen after the failure is shown and before the click, so that the
        // retry's request succeeds.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
        retry.performClick()
        val sessions = activity.findViewById<RecyclerView>(R.id.recycler_self_training_content)
        // The adapter being attached marks the end of the second load; the retry view's GONE state
        // is checked only after that.
        idleUntil { sessions.adapter != null }

        assertEquals(View.GONE, retry.visibility)
        // The routine's header and its two sessions.
        assertEquals(3, sessions.adapter!!.itemCount)
    }
}
