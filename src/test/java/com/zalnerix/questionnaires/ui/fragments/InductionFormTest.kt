/*
 * Logs a member into the main activity through the log-in tab and lands on the induction question
 * that this member's centre asks. One test answers yes, and the induction assistant must list
 * three tasks without starting another activity. The other answers no, which must start the home
 * activity and finish the main one. idleUntil lets the log-in round trip and list loading finish
 * before the checks.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.tabs.TabLayout
import com.proyecto.easyfitmx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class InductionFormTest {

    @Before
    fun setUp() {
        CenterServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Gives up silently after 100 tries, 50 ms apart. A timeout then shows as a null view or a
     * failed assertion in the caller.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /** Sara's centre asks for the induction: her log-in opens its form. */
    private fun logInToTheForm(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        tabs.selectTab(tabs.getTabAt(1))
        shadowOf(Looper.getMainLooper()).idle()
        // The fields are set through the TextView text property, with no typing events.
        activity.findViewById<TextView>(R.id.email_edit_text).text = "sara@zalnerix.test"
        activity.findViewById<TextView>(R.id.password_edit_text).text = "Sara1234"
        activity.findViewById<View>(R.id.login_button).performClick()
        // Log-in goes to the server, so the test waits until the yes button of the question has
        // been laid out.
        idleUntil { activity.findViewById<View>(R.id.btn_yes) != null }
        return activity
    }

    @Test
    fun yesCreatesTheAssistantFromTheCentresInduction() {
        val activity = logInToTheForm()
        activity.findViewById<View>(R.id.btn_yes).performClick()
        // Reads 0 while the list or its adapter is not there yet, so the wait keeps polling
        // instead of throwing.
        val tasks = { activity.findViewById<RecyclerView>(R.id.rv_tasks)?.adapter?.itemCount ?: 0 }
        idleUntil { tasks() > 0 }

        assertEquals(3, tasks())
        // Yes keeps the user in this activity, so no activity start is recorded.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun noGoesHomeAndClosesTheLogIn() {
        val activity = logInToTheForm()
        activity.findViewById<View>(R.id.btn_no).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("com.zalnerix.home.HomeActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        // Answering no finishes the main activity, so back does not return to log-in.
        assertTrue(activity.isFinishing)
    }
}
