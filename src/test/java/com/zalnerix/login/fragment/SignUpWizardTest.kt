/*
 * Walks the sign-up wizard of the main activity against the stub server: the sign-up page, then
 * gender, birth date, height and terms, then e-mail verification, and finally a log-in that starts
 * the home activity. The activity controller is kept so a test can pause and resume the activity.
 * screen() re-reads the current fragment on each use, and view, type and click act on it. signUpTo
 * fills the sign-up page with one fixed member and stops at the step it is given. The tests then
 * check the member stored on the stub server, the guard each step keeps and the verification
 * screen.
 */
package com.zalnerix.login.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.easyfitmx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.CenterServer
import java.net.URL
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SignUpWizardTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so it always returns the instance the controller holds.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        CenterServer.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds (network answers come back on it). */
    private fun waitFor(condition: () -> Boolean) {
        // Polls up to 100 times, 50 ms apart, because network answers are posted back to the main
        // looper from another thread.
        repeat(100) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        // After the last try the condition is asserted rather than dropped, so a timeout fails
        // with "condition not met".
        assertTrue("condition not met", condition())
    }

    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun pickBirthDate(yearsAgo: Int) {
        click(R.id.iv_calendar)
        // The newest dialog after the calendar click is cast to DatePickerDialog. Any other dialog
        // would throw ClassCastException here.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Counts back from today. With yearsAgo = 30, the date is the same month and day 30 years
        // earlier, and Calendar moves 29 February to the 28th if needed.
        val date = Calendar.getInstance().apply { add(Calendar.YEAR, -yearsAgo) }
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so it is passed
        // unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        // Pressing the positive button hands the chosen date to the screen's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Fills the sign-up page and goes through the steps up to the named one. */
    private fun signUpTo(step: Int, email: String = "marta@zalnerix.test") {
        // Typing starts only once the sign-up button is enabled. Every test that uses this page
        // waits the same way.
        waitFor { view<View>(R.id.sign_up_button).isEnabled }
        type(R.id.name_edit_text, "Marta Ruiz")
        type(R.id.sign_up_email_edit_text, email)
        type(R.id.sign_up_password_edit_text, "Marta123")
        click(R.id.sign_up_button)
        // step is compared with navigation ids. A value that matches none, such as 0, runs the
        // whole chain through the height step and ends on the terms screen, as the test at 247
        // asserts.
        if (step == R.id.stepsGenderFragment) return
        click(R.id.btn_female)
        if (step == R.id.stepsDateBirthdayFragment) return
        // Thirty years passes the age check, which refuses three years ago in the birth-date test.
        pickBirthDate(30)
        click(R.id.btn_next)
        if (step == R.id.stepsHeightFragment) return
        // 168 lies inside the 120 to 230 cm range that the height test probes.
        type(R.id.cm_input, "168")
        click(R.id.continue_button)
    }

    private fun destination() = screen().findNavControllerId()

    private fun Fragment.findNavControllerId(): Int =
        androidx.navigation.fragment.NavHostFragment.findNavController(this).currentDestination!!.id

    @Test
    fun newMemberSignsUpThroughEveryStepAndIsHeldUnverified() {
        // Passing 0 matches no step id, so the whole wizard runs up to the terms screen.
        signUpTo(0)
        assertEquals(R.id.signUpTermsConditionsFragment, destination())
        click(R.id.check_terms)
        click(R.id.check_preferences)
        click(R.id.btn_next)
        // Registration is a round trip to the server, so the test waits for the verify screen
        // instead of asserting at once.
        waitFor { destination() == R.id.verifyEmailFragment }

        assertEquals(
            "Gracias por registrarte, Marta Ruiz. Te hemos enviado un correo a marta@zalnerix.test.",
            view<TextView>(R.id.welcome_text).text.toString()
        )
        val member = CenterServer.memberByEmail("marta@zalnerix.test")!!
        assertEquals("Marta Ruiz", member.get("name").asString)
        assertEquals("Marta123", member.get("password").asString)
        // Choosing btn_female is stored as gender 1.
        assertEquals(1, member.get("gender").asInt)
        assertEquals(168, member.get("height").asInt)
        // The birth date is stored as a string starting with the four-digit year. Here that is
        // this year minus the 30 given to pickBirthDate.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 30, member.get("birthDate").asString.take(4).toInt())
        // preference is true because check_preferences was ticked. verified stays false until the
        // mailed link is opened.
        assertTrue(member.get("preference").asBoolean)
        assertFalse(member.get("verified").asBoolean)
    }

    @Test
    fun heightOutOfTheCentreRangeIsRefusedAndItsEndsAreTaken() {
        signUpTo(R.id.stepsHeightFragment)
        // The seed centre takes 120 to 230 cm.
        for (height in listOf("231", "119", "abc")) {
            type(R.id.cm_input, height)
            click(R.id.continue_button)
            assertEquals(R.id.stepsHeightFragment, destination())
            assertNotNull(view<TextInputLayout>(R.id.metric_layout).error)
        }
        // 230 itself is accepted, so the upper end is inclusive.
        type(R.id.cm_input, "230")
        click(R.id.continue_button)
        assertEquals(R.id.signUpTermsConditionsFragment, destination())
    }

    @Test
    fun birthDateUnderTheMinimumAgeIsRefused() {
        signUpTo(R.id.stepsDateBirthdayFragment)
        // The birth date is step 2 of 3, and the progress 66 is 2/3 as a truncated whole percent
        // (200 / 3 = 66).
        assertEquals("Paso 2 de 3", view<TextView>(R.id.tv_top_text).text.toString())
        assertEquals(66, view<android.widget.ProgressBar>(R.id.progress_bar).progress)
        // Next stays disabled until an acceptable date has been chosen.
        assertFalse(view<View>(R.id.btn_next).isEnabled)
        pickBirthDate(3)
        assertEquals("Revisa tu fecha de nacimiento", view<TextInputLayout>(R.id.til_date).error.toString())
        assertFalse(view<View>(R.id.btn_next).isEnabled)
        // Six years ago is accepted where three years was refused, so the minimum age lies between
        // the two.
        pickBirthDate(6)
        assertNull(view<TextInputLayout>(R.id.til_date).error)
        assertTrue(view<View>(R.id.btn_next).isEnabled)
        // A refused date after an accepted one leaves nothing to send.
        pickBirthDate(3)
        assertFalse(view<View>(R.id.btn_next).isEnabled)
    }

    @Test
    fun termsStepWithoutAcceptanceDoesNotRegister() {
        signUpTo(0)
        // Ticking only the preferences box leaves Next disabled. Only the terms box toggles it,
        // both on and off.
        assertFalse(view<View>(R.id.btn_next).isEnabled)
        click(R.id.check_preferences)
        assertFalse(view<View>(R.id.btn_next).isEnabled)
        click(R.id.check_terms)
        assertTrue(view<View>(R.id.btn_next).isEnabled)
        click(R.id.check_terms)
        assertFalse(view<View>(R.id.btn_next).isEnabled)
        assertEquals(R.id.signUpTermsConditionsFragment, destination())
        // Next was never pressed while enabled, so no member reached the server.
        assertNull(CenterServer.memberByEmail("marta@zalnerix.test"))
    }

    @Test
    fun emptySignUpPageAndATakenEmailAreRefused() {
        waitFor { view<View>(R.id.sign_up_button).isEnabled }
        // With the page empty, the click does not navigate but shows sign_up_error_text.
        click(R.id.sign_up_button)
        assertEquals(R.id.signUpLoginFragment, destination())
        assertEquals(View.VISIBLE, view<View>(R.id.sign_up_error_text).visibility)

        // This address already belongs to a seeded member, so registration is refused with a toast
        // and the screen stays on terms.
        signUpTo(0, email = "ana@zalnerix.test")
        click(R.id.check_terms)
        click(R.id.btn_next)
        waitFor { ShadowToast.getTextOfLatestToast() == "Ya hay una cuenta con este correo" }
        assertEquals(R.id.signUpTermsConditionsFragment, destination())
        // The existing member's stored name is untouched by the refused sign-up.
        assertEquals("Ana García", CenterServer.memberByEmail("ana@zalnerix.test")!!.get("name").asString)
    }

    @Test
    fun verifyScreenResendsAndChecksTheVerification() {
        signUpTo(0)
        click(R.id.check_terms)
        click(R.id.btn_next)
        waitFor { destination() == R.id.verifyEmailFragment }

        click(R.id.resend_button)
        waitFor { ShadowToast.getTextOfLatestToast() == "Te hemos enviado otro correo" }
        val mailbox = URL("http://127.0.0.1:${CenterServer.PORT}/stub/mailbox?to=marta@zalnerix.test").readText()
        // Two /verify/ links are in the mailbox: one from sign-up and one from the resend.
        assertEquals(2, Regex("/verify/").findAll(mailbox).count())

        // Coming back to the screen checks again.
        controller.pause().resume()
        waitFor { ShadowToast.getTextOfLatestToast() == "Tu correo aún no está verificado" }
        // Fetching the last mailed link directly stands in for the member opening it. [^"]+ stops
        // the match at a quote, so only the URL is taken.
        val link = Regex("http://[^\"]+/verify/[\\w-]+").findAll(mailbox).last().value
        URL(link).readText()
        controller.pause().resume()
        waitFor { ShadowToast.getTextOfLatestToast() == "Tu correo está verificado. Ya puedes iniciar sesión." }

        // Verified, the new member logs in on the log-in page.
        click(R.id.iv_back)
        val tabs = view<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        tabs.selectTab(tabs.getTabAt(1))
        idle()
        type(R.id.email_edit_text, "marta@zalnerix.test")
        type(R.id.password_edit_text, "Marta123")
        click(R.id.login_button)
        // Log-in answers asynchronously, so the test waits until some activity start is recorded
        // before it reads it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.zalnerix.home.HomeActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
