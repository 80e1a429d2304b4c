/*
 * Tests MainActivity's log-in page against the CenterServer. A right log-in stores the session and
 * moves to HomeActivity, and a wrong password or an empty field shows an error and stores nothing.
 * A session already saved skips the page. logIn builds the activity, fills the form and clicks
 * without waiting. Each test therefore waits for its own outcome, with idleUntil or a single idle,
 * before reading the SessionStore from Koin.
 */
package com.zalnerix.login.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.login.LoginData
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
class LoginPageTest {

    @Before
    fun setUp() {
        CenterServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Runs up to 100 rounds of idle, check and 50 ms sleep. It returns quietly on timeout and
        // leaves the assertions to fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun logIn(email: String, password: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Tab 1 holds the e-mail and password form; its fields exist only after the idle that
        // follows.
        tabs.selectTab(tabs.getTabAt(1))
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.email_edit_text).text = email
        activity.findViewById<TextView>(R.id.password_edit_text).text = password
        activity.findViewById<View>(R.id.login_button).performClick()
        return activity
    }

    private val session get() = GlobalContext.get().get<SessionStore>()

    @Test
    fun rightLogInStoresTheSessionAndGoesHome() {
        val activity = logIn("ana@zalnerix.test", "Ana12345")
        // MainActivity finishes once it has started home, so waiting for that also waits for the
        // server's answer.
        idleUntil { activity.isFinishing }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.zalnerix.home.HomeActivity", started.component!!.className)
        // The session takes the member ID the server returned for this account.
        assertEquals(101, session.memberId)
        assertTrue(session.isLogged)
    }

    @Test
    fun wrongPasswordOrEmptyFieldShowsTheErrorAndStoresNoSession() {
        val activity = logIn("luis@zalnerix.test", "wrong-pass")
        val error = activity.findViewById<TextView>(R.id.error_text)
        // The error view turns visible only once the server refuses, so this also waits for the
        // answer.
        idleUntil { error.visibility == View.VISIBLE }

        assertEquals(activity.getString(R.string.txt_wrong_credentials), error.text.toString())
        assertFalse(session.isLogged)
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<TextView>(R.id.email_edit_text).text = ""
        activity.findViewById<View>(R.id.login_button).performClick()
        // A single idle is enough for the empty-field message, so it is expected without waiting
        // on the server; it replaces the earlier text in the same view.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.txt_empty_fields), error.text.toString())
        assertFalse(session.isLogged)
    }

    @Test
    fun launchWithAStoredSessionGoesStraightHome() {
        // Saving LoginData directly stores a session without any server call.
        session.save(LoginData("t", 101, "Ana García", "ana@zalnerix.test", emptyList(), null, JsonObject()))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("com.zalnerix.home.HomeActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        // MainActivity finishes itself after starting home, so the log-in page is not left behind.
        assertTrue(activity.isFinishing)
    }
}
