/*
 * Drives the forgot-password screen of the main activity against the stub server. Setup builds the
 * activity, selects the tab at index 1 and clicks the forgot-password link, so every test starts
 * on the reset-password destination. The helpers type an address and press send, read the e-mail
 * field's error, wait for the result dialog and collect its texts, and read the stub mailbox over
 * HTTP. The tests cover a known address that gets a reset link and returns to log-in, blank or
 * malformed input refused on the field, and an unknown address reported in the dialog.
 */
package com.zalnerix.login.fragment

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.easyfitmx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.CenterServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        CenterServer.start()
        // setup() takes the activity through create, start and resume. Each idle() after a UI step
        // runs what that step posted, such as navigation, so the next lookup sees the new screen.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The forgot-password link is clicked only after this tab is selected and the looper is
        // idled.
        tabs.selectTab(tabs.getTabAt(1))
        idle()
        activity.findViewById<View>(R.id.forgot_password).performClick()
        idle()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Runs every task queued on Robolectric's main looper. Clicks and navigation post work there,
     * and nothing runs until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun destination() = NavHostFragment.findNavController(screen()).currentDestination!!.id

    private fun send(email: String) {
        // Both lookups go through screen(), so they always act on the fragment showing now.
        screen().requireView().findViewById<EditText>(R.id.email_input).setText(email)
        screen().requireView().findViewById<View>(R.id.send_button).performClick()
        idle()
    }

    private fun fieldError() =
        screen().requireView().findViewById<TextInputLayout>(R.id.email_layout).error?.toString()

    /** Waits for the result dialog and gives its texts. */
    private fun resultDialog(): Pair<Dialog, List<String>> {
        // The server's answer comes back off the main thread and is then posted to it. The loop
        // idles, checks and sleeps 50 ms, up to 100 times (about 5 s), before it fails.
        repeat(100) {
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            // Only a dialog holding result_button counts, so any other dialog shown last is passed
            // over until the result one appears.
            if (dialog?.findViewById<View>(R.id.result_button) != null) {
                val texts = mutableListOf<String>()
                fun collect(v: View) {
                    // A depth-first walk of the dialog's window collects the text of every
                    // TextView, including its buttons, so any message text can be matched.
                    if (v is TextView) texts += v.text.toString()
                    if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
                }
                collect(dialog.window!!.decorView)
                return dialog to texts
            }
            Thread.sleep(50)
        }
        throw AssertionError("no result dialog")
    }

    private fun mailbox(email: String) = URL("http://127.0.0.1:${CenterServer.PORT}/stub/mailbox?to=$email").readText()

    @Test
    fun forgotPasswordSendsAResetMailAndLeadsBackToTheLogIn() {
        assertEquals(R.id.resetPasswordFragment, destination())

        send("ana@zalnerix.test")
        val (dialog, texts) = resultDialog()

        assertTrue(texts.contains(activity.getString(R.string.txt_email_sent)))
        // The mail must hold the path /reset-password/ followed by at least one word character or
        // hyphen, i.e. a token.
        assertTrue(Regex("/reset-password/[\\w-]+").containsMatchIn(mailbox("ana@zalnerix.test")))
        dialog.findViewById<View>(R.id.result_button).performClick()
        idle()
        assertEquals(R.id.signUpLoginFragment, destination())
    }

    @Test
    fun emptyOrMalformedEmailIsRefusedOnTheFieldAndSendsNothing() {
        // A whitespace-only address counts as empty and gets the empty message, not the invalid
        // one.
        send("  ")
        assertEquals(activity.getString(R.string.txt_empty_email), fieldError())

        // The keyboard's Done action checks the e-mail as the button does.
        val input = screen().requireView().findViewById<EditText>(R.id.email_input)
        // An address with no domain suffix is refused as invalid rather than empty.
        input.setText("ana@zalnerix")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals(activity.getString(R.string.txt_invalid_email), fieldError())

        // Nothing went to the server: any answer would show a result dialog.
        Thread.sleep(300)
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(R.id.resetPasswordFragment, destination())
    }

    @Test
    fun unknownEmailIsAnsweredUserNotFoundWithTheEmail() {
        send("nadie@zalnerix.test")
        val (dialog, texts) = resultDialog()

        assertTrue(texts.contains(activity.getString(R.string.txt_user_not_found)))
        assertTrue(texts.contains("nadie@zalnerix.test"))
        // The unknown address is reported only in the dialog. The field itself carries no error.
        assertNull(fieldError())
        dialog.findViewById<View>(R.id.result_button).performClick()
        idle()
        // Closing this dialog keeps the user on the reset screen, unlike the success case, which
        // goes to log-in.
        assertEquals(R.id.resetPasswordFragment, destination())
        // No reset link was mailed to the unknown address.
        assertTrue(!mailbox("nadie@zalnerix.test").contains("reset-password"))
    }
}
