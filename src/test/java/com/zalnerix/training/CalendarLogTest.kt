/*
 * Checks RegisterLogsInCalendarActivity and CalendarDetailsActivity under Robolectric against the
 * CenterServer routes, logged in before each test. Each test starts the log screen with the same
 * instant in "timeInMillis". openSport chooses the sport list and a sport, then waits for the
 * form. The tests check what CalendarRoutes stored, a refused save without a name, and a centre
 * class enabling the next step.
 */
package com.zalnerix.training

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.google.gson.Gson
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.training.calendar.activity.CalendarDetailsActivity
import com.zalnerix.training.calendar.activity.RegisterLogsInCalendarActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.CalendarRoutes
import stubs.server.CenterServer
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CalendarLogTest {

    @Before
    fun setUp() {
        // Routes start first, and runBlocking finishes the login before any activity is built.
        CenterServer.start()
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's application start it afresh.
        stopKoin()
    }

    /**
     * Idles the main looper and sleeps 20 ms per pass until done holds, then asserts after at most
     * 20 seconds.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("not done in time", done())
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        // Only a view that is itself VISIBLE matches; ancestors' visibility is not checked, so a
        // visible child of a hidden layout still matches.
        if (test(view) && view.visibility == View.VISIBLE) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Exact, whole-text match on any visible TextView under root.
     */
    private fun text(root: View, text: String): View? = find(root) { it is TextView && it.text.toString() == text }

    /** The 10 May 2024 at 18:30 in the centre's time zone, as the calendar passes a day. */
    private val day = Calendar.getInstance(TimeZone.getTimeZone("Europe/Madrid")).apply {
        set(2024, Calendar.MAY, 10, 18, 30, 0)
    }.timeInMillis

    /** Opens the log for [day] and picks the sports' list, then the sport [name]. */
    private fun openSport(name: String): View {
        val intent = Intent(ApplicationProvider.getApplicationContext(), RegisterLogsInCalendarActivity::class.java)
            .putExtra("timeInMillis", day)
        val activity = Robolectric.buildActivity(RegisterLogsInCalendarActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        // The sport option comes first; the centre's classes second.
        find(root) { it.id == R.id.button_select_sport }!!.performClick()
        // Sports load after the button's click, so the name is awaited before the list is read.
        waitUntil { text(root, name) != null }
        val list = find(root) { it.id == R.id.rv_register_log } as RecyclerView
        // The list must offer exactly three sports.
        assertEquals(3, list.adapter!!.itemCount)
        var row: View = text(root, name)!!
        // Climbs from the name to the first ancestor with a click listener, the row that opens the
        // sport's form.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The save button marks the form as shown.
        waitUntil { find(root) { it.id == R.id.btn_save } != null }
        return root
    }

    @Test
    fun loggingASportForADayShowsItInThatDaysDetails() {
        val root = openSport("Running")
        (find(root) { it.id == R.id.et_duration } as EditText).setText("45")
        (find(root) { it.id == R.id.et_distance } as EditText).setText("8")
        find(root) { it.id == R.id.btn_save }!!.performClick()
        // One stored log shows the save reached the server.
        waitUntil { CalendarRoutes.logs().size() == 1 }

        val log = CalendarRoutes.logs()[0].asJsonObject
        assertEquals("Running", log.get("exercise").asString)
        // 45 minutes typed become 45 × 60 = 2700 seconds.
        assertEquals(2700, log.get("timeDuration").asInt)
        // 18:30 in Madrid's summer time is UTC+2, so the stored time is 16:30 in UTC with no zone
        // suffix.
        assertEquals("2024-05-10T16:30:00", log.get("dateValidation").asString)

        // The calendar opens that day's entry with the exercise the server keeps.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CalendarDetailsActivity::class.java)
            .putExtra("logType", 2)
            .putExtra("exercise", Gson().fromJson(log, Exercise::class.java))
        // The details screen is built from the stored log parsed into an Exercise, as the calendar
        // would pass it.
        val details = Robolectric.buildActivity(CalendarDetailsActivity::class.java, intent).setup().visible().get()
        val detailsRoot = details.window.decorView
        waitUntil { text(detailsRoot, "Running") != null }
        // The day shows in day/month/year form, with the label "Deporte".
        assertTrue(text(detailsRoot, "10/05/2024") != null)
        assertTrue(text(detailsRoot, "Deporte") != null)
        assertEquals("45", (find(detailsRoot) { it.id == R.id.et_duration } as EditText).text.toString())
        assertEquals("8", (find(detailsRoot) { it.id == R.id.et_distance } as EditText).text.toString())
        // The entry opens read-only: its form fields are filled, but no save button is visible.
        assertTrue(find(detailsRoot) { it.id == R.id.btn_save } == null)
    }

    @Test
    fun aNewSportWithoutNameIsRefusedAndTheFormStays() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), RegisterLogsInCalendarActivity::class.java)
            .putExtra("timeInMillis", day)
        val activity = Robolectric.buildActivity(RegisterLogsInCalendarActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        // Chooses creating a new sport; the form's name field shows once it is built.
        find(root) { it.id == R.id.button_create_sport }!!.performClick()
        waitUntil { find(root) { it.id == R.id.et_name } != null }
        // Saving with the name left empty.
        find(root) { it.id == R.id.btn_save }!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The refusal is reported only by this toast.
        assertEquals("Algo no ha ido bien, inténtalo de nuevo", ShadowToast.getTextOfLatestToast())
        // Nothing is stored and the form stays open: the layout is present and the activity is not
        // finishing.
        assertEquals(0, CalendarRoutes.logs().size())
        assertTrue(find(root) { it.id == R.id.content_layout } != null)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCentreClassSwitchedOnLetsTheLogGoOn() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), RegisterLogsInCalendarActivity::class.java)
            .putExtra("timeInMillis", day)
        val activity = Robolectric.buildActivity(RegisterLogsInCalendarActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        // The search is limited to layout_activate, so the select button found is the one inside
        // that layout.
        find(find(root) { it.id == R.id.layout_activate }!!) { it.id == R.id.button_select_sport }!!.performClick()
        waitUntil { text(root, "Spinning") != null }
        // The next step stays disabled until a class is switched on.
        val next = find(root) { it.id == R.id.btn_replace_activity }!!
        assertFalse(next.isEnabled)
        var row: View = text(root, "Spinning")!!
        // Climbs from the class name until the row holds a CompoundButton, so the switch that is
        // checked belongs to "Spinning".
        while (find(row) { it is CompoundButton } == null) row = row.parent as View
        (find(row) { it is CompoundButton } as CompoundButton).isChecked = true
        // Checking the switch alone enables the next step, with no server round trip.
        assertTrue(next.isEnabled)
    }
}
