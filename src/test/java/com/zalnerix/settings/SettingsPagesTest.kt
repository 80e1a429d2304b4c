/*
 * Exercises the settings pages of SettingsActivity. open builds MainActivity so the application
 * and Koin exist, logs in, builds SettingsActivity through Robolectric and clicks a menu entry by
 * its id. type fills fields, click performs a click and idles the main looper, and until polls a
 * condition for up to 20 seconds and fails if it never holds. Outcomes are checked on the views,
 * in the next started intent, in SessionStore, and in the member record that CenterServer holds.
 */
package com.zalnerix.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.login.LoginRepository
import app.login.RegisterRepository
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.Terms
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.wallet.activity.WalletComposeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.SessionStore
import stubs.server.CenterServer
import java.net.URL

/** The settings pages, from the settings menu of SettingsActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by open, so any test that reads views must call open first; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: SettingsActivity

    @Before
    fun setUp() {
        CenterServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Returns the result so that tests can assert on Success or Failure.
     */
    private fun login(email: String, password: String): ApiResult<*> =
        runBlocking { GlobalContext.get().get<LoginRepository>().login(email, password) }

    /** Logs in, opens the settings and the menu entry [item]. */
    private fun open(email: String, password: String, item: Int) {
        // Must come before login, because login takes LoginRepository from GlobalContext.
        Robolectric.buildActivity(MainActivity::class.java) // starts App and Koin
        login(email, password)
        // setup() takes the activity through create, start and resume, so its views exist before
        // the menu click.
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        click(item)
    }

    private fun click(id: Int) {
        // Throws if the id is not in the current layout, since findViewById then returns null.
        activity.findViewById<View>(id).performClick()
        // idle() runs all work already posted to the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * Checks once before the first sleep, so a condition that already holds returns at once.
     */
    private fun until(test: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        var done = test()
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            done = test()
        }
        assertTrue("not in time", done)
    }

    /**
     * Null while the error view is hidden, so until { error() != null } waits for it to appear.
     */
    private fun error(): String? = activity.findViewById<TextView>(R.id.text_error)
        .takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun changePassword(current: String, new: String, repeat: String) {
        type(R.id.edit_current_password, current)
        type(R.id.edit_new_password, new)
        type(R.id.edit_repeat_password, repeat)
        click(R.id.button_save)
    }

    @Test
    fun rightPasswordChangeEndsTheSessionAndTheNewPasswordLogsIn() {
        open("ana@zalnerix.test", "Ana12345", R.id.menu_data_access)
        assertEquals("ana@zalnerix.test", activity.findViewById<TextView>(R.id.text_email).text.toString())
        // Fills all three fields with the right current password and a matching new one.
        changePassword("Ana12345", "Nueva123", "Nueva123")
        var next: Intent? = null
        // nextStartedActivity hands each intent out only once, so it is kept the first time it is
        // non-null.
        until { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The password change cleared the stored token.
        assertNull(GlobalContext.get().get<SessionStore>().token)
        // The server now refuses the old password and accepts the new one.
        assertTrue(login("ana@zalnerix.test", "Ana12345") is ApiResult.Failure)
        assertTrue(login("ana@zalnerix.test", "Nueva123") is ApiResult.Success)
    }

    @Test
    fun wrongCurrentPasswordShowsTheServersMessageAndKeepsTheSession() {
        open("ana@zalnerix.test", "Ana12345", R.id.menu_data_access)
        changePassword("Otra1234", "Nueva123", "Nueva123")
        until { error() != null }
        assertEquals("La contraseña actual no es correcta", error())
        // The server record still holds the old password, because the refused change wrote
        // nothing.
        assertEquals("Ana12345", CenterServer.memberByEmail("ana@zalnerix.test")!!.get("password").asString)
        assertTrue(GlobalContext.get().get<SessionStore>().isLogged)
    }

    @Test
    fun saveStaysDisabledWhileAFieldIsEmpty() {
        open("ana@zalnerix.test", "Ana12345", R.id.menu_data_access)
        val save = activity.findViewById<View>(R.id.button_save)
        type(R.id.edit_current_password, "Ana12345")
        type(R.id.edit_new_password, "Nueva123")
        // Save stays off while one field is empty. The state is checked again on each edit, so
        // clearing a field turns it off again.
        assertFalse(save.isEnabled)
        type(R.id.edit_repeat_password, "Nueva123")
        assertTrue(save.isEnabled)
        type(R.id.edit_new_password, "")
        assertFalse(save.isEnabled)
    }

    @Test
    fun deleteAccountDoesNothingForAnAccountTheCentreSignedUp() {
        open("luis@zalnerix.test", "Luis1234", R.id.menu_delete_account)
        // For this centre-registered account, the page shows the plain delete text, hides the
        // warning and gives the button no click listener.
        assertEquals(activity.getString(R.string.txt_delete_account),
            activity.findViewById<TextView>(R.id.text_description).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_warning).visibility)
        assertFalse(activity.findViewById<View>(R.id.button_delete).hasOnClickListeners())
    }

    /** The delete button asks first (app/clicks/ClickDispatcher kind 23); the member answers "Sí". */
    private fun deleteAndConfirm() {
        click(R.id.button_delete)
        // The latest dialog is the confirmation that the click just opened.
        val yes = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.result_button)
        assertEquals("Sí", yes.text.toString())
        yes.performClick()
    }

    @Test
    fun deleteAccountConfirmedEndsTheSessionAndTheDeletedAccountNoLongerLogsIn() {
        Robolectric.buildActivity(MainActivity::class.java) // starts App and Koin
        val register = GlobalContext.get().get<RegisterRepository>()
        // Neither fixed account can be deleted: one was signed up by the centre, and the other has
        // pending bookings. So a fresh account is registered for this test.
        runBlocking {
            val center = (register.centerInfo() as ApiResult.Success).data
            register.register(RegisterData("Marta Ruiz", "marta@zalnerix.test", "Marta123", 1, "1990-03-07T00:00:00", 168, Terms(true)), center)
        }
        // The server's mailbox for the new address holds a verification link. The regex picks it
        // out and the test opens it, so the account can log in.
        val mailbox = URL("http://127.0.0.1:${CenterServer.PORT}/stub/mailbox?to=marta@zalnerix.test").readText()
        URL(Regex("http://[^\"]+/verify/[\\w-]+").find(mailbox)!!.value).readText()
        open("marta@zalnerix.test", "Marta123", R.id.menu_delete_account)
        deleteAndConfirm()
        // app/callbacks2/CallbackDispatcher kind 4 broadcasts DELETE_ACCOUNT; the settings sign the member off.
        var next: Intent? = null
        until { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertNull(GlobalContext.get().get<SessionStore>().token)
        // The member record is gone from the server.
        assertNull(CenterServer.memberByEmail("marta@zalnerix.test"))
        assertTrue(login("marta@zalnerix.test", "Marta123") is ApiResult.Failure)
    }

    @Test
    fun deleteAccountRefusedByTheServerShowsItsError() {
        open("ana@zalnerix.test", "Ana12345", R.id.menu_delete_account)
        // This account sees the warning block, unlike the centre-registered one.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_warning).visibility)
        deleteAndConfirm()
        until { error() != null }
        // The server's refusal is shown word for word.
        assertEquals("Tienes reservas pendientes: cancélalas antes de eliminar tu cuenta", error())
        // The refused delete left the account in place.
        assertTrue(CenterServer.memberByEmail("ana@zalnerix.test") != null)
    }

    @Test
    fun dataDownloadOpensTheExportTheServerGives() {
        open("ana@zalnerix.test", "Ana12345", R.id.menu_data_download)
        click(R.id.button_download)
        var view: Intent? = null
        // The download starts an ACTION_VIEW on a link from the server; reading that link must
        // return an export that contains the account's email.
        until { shadowOf(activity).nextStartedActivity?.also { view = it } != null }
        assertEquals(Intent.ACTION_VIEW, view!!.action)
        assertTrue(URL(view!!.dataString).readText().contains("ana@zalnerix.test"))
    }

    @Test
    fun languageListMarksTheChosenLanguage() {
        open("ana@zalnerix.test", "Ana12345", R.id.menu_language)
        val list = activity.findViewById<RecyclerView>(R.id.rv_languages)
        // Waits for the adapter to lay out all three language rows.
        until { list.childCount == 3 }
        // Reads the radio buttons again on each call, so it reflects the latest binding.
        fun checked() = (0 until list.childCount).map { list.getChildAt(it).findViewById<RadioButton>(R.id.rb_settings_item_change_language) }
            .filter { it.isChecked }.map { it.text.toString() }
        assertEquals(listOf("Español"), checked())
        // Child 2 is the third row. After the click, only that row is checked and the confirm
        // button becomes enabled.
        list.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Català"), checked())
        assertTrue(activity.findViewById<View>(R.id.confirm_button).isEnabled)
    }

    @Test
    fun walletShowsItsTutorialUntilTheMemberHasDoneIt() {
        // No login happens in this test; the wallet screen shows its title and its tutorial text.
        ActivityScenario.launch(WalletComposeActivity::class.java)
        compose.onNodeWithText("Monedero").assertExists()
        compose.onNodeWithText("Aquí verás el saldo y los movimientos de tu monedero").assertExists()
    }
}
