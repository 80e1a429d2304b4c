/*
 * Checks the new-password screen that the reset mail's link opens. setUp asks the CenterServer for
 * a reset mail, reads the link from its mailbox endpoint, confirms the manifest routes that link
 * to MainActivity, and builds MainActivity with it. The tests type into the screen through submit,
 * read field errors through error, and follow navigation through destination. logIn posts straight
 * to the server to see which password it accepts.
 */
package com.zalnerix.login.fragment

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.proyecto.easyfitmx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CenterServer
import java.net.HttpURLConnection
import java.net.URL

/** The reset mail's link opens the new password (app/clicks/ClickDispatcher kind 16 checks and sends it). */
@RunWith(RobolectricTestRunner::class)
class CreateNewPasswordTest {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        CenterServer.start()
        // Ana asks for the reset mail, then opens its link as Android would: the app takes it.
        val request = URL("http://127.0.0.1:${CenterServer.PORT}/api/password/reset").openConnection() as HttpURLConnection
        request.requestMethod = "POST"
        request.doOutput = true
        request.setRequestProperty("Content-Type", "application/json")
        // Writing the body and then reading responseCode is what sends the request.
        request.outputStream.use { it.write("""{"email":"ana@zalnerix.test"}""".toByteArray()) }
        assertEquals(200, request.responseCode)
        val box = URL("http://127.0.0.1:${CenterServer.PORT}/stub/mailbox?to=ana@zalnerix.test").readText()
        // last() takes the newest entry of the mails array and throws if the array is empty.
        val link = JsonParser.parseString(box).asJsonObject.getAsJsonArray("mails").last().asJsonObject.get("link").asString
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Limiting the intent to the app's package makes resolution consider only this app's
        // activities.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        // Resolving through the package manager checks that the manifest's intent filter accepts
        // the link.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        // Building with the view intent makes MainActivity start as it would from the link.
        activity = Robolectric.buildActivity(MainActivity::class.java, view).setup().get()
        idle()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * The primary navigation fragment is the screen the nav host currently shows. It changes after
     * each navigation, so it is looked up on every call.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Throws if the controller has no destination yet.
     */
    private fun destination() = NavHostFragment.findNavController(screen()).currentDestination!!.id

    private fun submit(password: String, confirmation: String) {
        screen().requireView().findViewById<EditText>(R.id.new_password).setText(password)
        screen().requireView().findViewById<EditText>(R.id.confirm_password).setText(confirmation)
        screen().requireView().findViewById<View>(R.id.submit_button).performClick()
        // A single idle is enough for field errors; a change of destination after the server
        // answers is awaited with idleUntil instead.
        idle()
    }

    /**
     * Returns null when the field shows no error.
     */
    private fun error(layout: Int) = screen().requireView().findViewById<TextInputLayout>(layout).error?.toString()

    @Test
    fun tooShortDigitlessOrMismatchedPasswordIsRefusedOnItsField() {
        assertEquals(R.id.createNewPasswordFragment, destination())

        // Seven characters, even with digits, are refused on the first field.
        submit("abc1234", "abc1234")
        assertEquals(activity.getString(R.string.txt_sign_up_password_explain), error(R.id.new_password_layout))

        // Eight characters with no digit are refused the same way.
        submit("abcdefgh", "abcdefgh")
        assertEquals(activity.getString(R.string.txt_sign_up_password_explain), error(R.id.new_password_layout))

        // Eight characters with digits pass the first field, so only the mismatch is reported, on
        // the confirmation field.
        submit("abc12345", "abc12346")
        assertNull(error(R.id.new_password_layout))
        assertEquals(activity.getString(R.string.txt_passwords_do_not_match), error(R.id.confirm_password_layout))

        // Nothing was sent: the old password still logs in.
        Thread.sleep(300)
        // The sleep and idle give any request time to land before the destination and the old
        // password are checked.
        idle()
        assertEquals(R.id.createNewPasswordFragment, destination())
        assertEquals(200, logIn("Ana12345"))
    }

    @Test
    fun rightPasswordIsSetAndTheMemberLogsInWithIt() {
        submit("Nueva123", "Nueva123")
        // Once the password is set, the member is sent back to the log-in fragment.
        idleUntil { destination() == R.id.signUpLoginFragment }
        assertEquals(R.id.signUpLoginFragment, destination())
        // The server now refuses the old password.
        assertEquals(401, logIn("Ana12345"))

        // The member logs in with it from the log-in page.
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Tab 1 holds the e-mail and password form.
        tabs.selectTab(tabs.getTabAt(1))
        idle()
        activity.findViewById<TextView>(R.id.email_edit_text).text = "ana@zalnerix.test"
        activity.findViewById<TextView>(R.id.password_edit_text).text = "Nueva123"
        activity.findViewById<View>(R.id.login_button).performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.zalnerix.home.HomeActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The stand-in's answer to a log-in with Ana's e-mail and [password]. */
    private fun logIn(password: String): Int {
        // responseCode gives the status without reading the body, so a 401 is returned rather than
        // thrown.
        val request = URL("http://127.0.0.1:${CenterServer.PORT}/api/login").openConnection() as HttpURLConnection
        request.requestMethod = "POST"
        request.doOutput = true
        request.setRequestProperty("Content-Type", "application/json")
        request.outputStream.use { it.write("""{"email":"ana@zalnerix.test","password":"$password"}""".toByteArray()) }
        return request.responseCode
    }
}
