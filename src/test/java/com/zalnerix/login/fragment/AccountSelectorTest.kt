/*
 * Covers the account picker that a member with several accounts sees after logging in from
 * MainActivity. It checks the rows listed, the continue button that needs a pick, and what a
 * successful or refused pick leaves behind. logInAsLuis drives the log-in form and returns the
 * activity with the laid-out account list, which each test then clicks through. The resulting
 * session is read back from Koin's SessionStore.
 */
package com.zalnerix.login.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.tabs.TabLayout
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionStore
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class AccountSelectorTest {

    @Before
    fun setUp() {
        CenterServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Runs up to 100 rounds of idle, check and 50 ms sleep. It returns quietly if the
        // condition never holds, so the assertions after it are what fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /** Luis logs in from the start and waits for his accounts. */
    private fun logInAsLuis(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Tab 1 holds the e-mail and password form; its fields exist only after the idle that
        // follows.
        tabs.selectTab(tabs.getTabAt(1))
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.email_edit_text).text = "luis@zalnerix.test"
        activity.findViewById<TextView>(R.id.password_edit_text).text = "Luis1234"
        activity.findViewById<View>(R.id.login_button).performClick()
        // The safe call covers a list that is not inflated yet; two rows mean both accounts have
        // arrived from the server.
        idleUntil { activity.findViewById<RecyclerView>(R.id.accountsList)?.childCount == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.accountsList)
        // Measuring and laying the list out at a fixed size positions its rows before they are
        // read and clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    private val session get() = GlobalContext.get().get<SessionStore>()

    @Test
    fun memberWithTwoAccountsPicksOneAndGoesHome() {
        val (activity, list) = logInAsLuis()
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Luis Pérez", "Luis Pérez (familiar)"), rows)
        // A pick is required: no activity has started while the list shows.
        assertNull(shadowOf(activity).nextStartedActivity)

        val continueButton = activity.findViewById<View>(R.id.continueButton)
        assertFalse(continueButton.isEnabled)
        list.getChildAt(1).performClick()
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        // finish() comes once the chosen account is accepted, so waiting for it also waits for the
        // server.
        idleUntil { activity.isFinishing }

        assertEquals("com.zalnerix.home.HomeActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        // The session holds the second row's account and its member ID, as the server returns
        // them.
        assertEquals(5003, session.account!!.id)
        assertEquals(102, session.memberId)
    }

    @Test
    fun refusedAccountLeavesTheMemberOnTheList() {
        val (activity, list) = logInAsLuis()
        // The server forgets the session (a restart), so it refuses the pick.
        CenterServer.start()
        list.getChildAt(0).performClick()
        activity.findViewById<View>(R.id.continueButton).performClick()
        val selector = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as AccountSelectorFragment
        idleUntil { selector.getAccountViewModel().status.value is ApiResult.Failure }
        // One more idle lets the screen react to the failure the view model has just published.
        shadowOf(Looper.getMainLooper()).idle()

        // The fragment tagged LOADING is gone once the failure is handled.
        assertNull(selector.childFragmentManager.findFragmentByTag("LOADING"))
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.findViewById<RecyclerView>(R.id.accountsList).isShown)
    }
}
