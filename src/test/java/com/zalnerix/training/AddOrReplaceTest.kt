/*
 * Drives the training session screens and AddOrReplaceActivity under Robolectric against the
 * CenterServer routes, with a login finished before each test. fromSession opens the third listed
 * session in TrainingActivity, runs an opener that starts the add-or-replace screen, and builds
 * that screen from the intent TrainingActivity recorded. Each test then picks a category and an
 * item by their text through tap and saves. inTheSession waits for the screen to finish and for
 * the resumed session list to show the item. exercises() reads the server's copy of the session,
 * so results are checked where they are stored.
 */
package com.zalnerix.training

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.training.trainingsession.activity.AddOrReplaceActivity
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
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
import org.robolectric.android.controller.ActivityController
import stubs.server.AddOrReplaceRoutes
import stubs.server.CenterServer
import stubs.server.TrainingRoutes

/** A session's "Añadir" and an exercise's replace, in AddOrReplaceActivity, and the session afterwards. */
@RunWith(RobolectricTestRunner::class)
class AddOrReplaceTest {

    @Before
    fun setUp() {
        // The routes start before the login below, and both run before any activity is built.
        CenterServer.start()
        // runBlocking makes the login complete before setUp returns, so every screen starts signed
        // in.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        // Stops the Koin context so the next test's application start can start it again; Koin
        // refuses a second start while one is running.
        stopKoin()
    }

    /**
     * Polls done, idling the main looper on each pass so posted callbacks run, and sleeping 20 ms
     * so other threads can progress. After 20 seconds it asserts, so a timeout fails with "not
     * done in time" instead of hanging.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("not done in time", done())
    }

    /**
     * Depth-first, pre-order search that can match the root itself; returns the first match or
     * null.
     */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The view that shows [text] in the topmost window that has one. */
    private fun shown(text: String): View? = WindowManagerGlobal.getInstance().windowViews.filter { it.isAttachedToWindow }
        .reversed().firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == text && v.isShown } }

    /** Taps what shows [text], once it shows: its clickable view, or its row of a list (a popup menu's). */
    private fun tap(text: String) {
        // Waiting first lets a popup or page that is still opening catch up before the lookup.
        waitUntil { shown(text) != null }
        val view = shown(text)!!
        var target = view
        // Climbs from the text to its first clickable ancestor; the text must have one inside its
        // window's views.
        while (!target.isClickable) target = target.parent as View
        // A popup menu's list is an AdapterView whose rows take item clicks, not performClick, so
        // the row directly under the list is found and clicked with its own position.
        if (target is AdapterView<*>) {
            var row = view
            while (row.parent !== target) row = row.parent as View
            target.performItemClick(row, target.getPositionForView(row), 0)
        } else target.performClick()
    }

    /** Ana's session 3, and the add-or-replace screen that [open] starts from it as the graph's action does. */
    private fun fromSession(open: (TrainingActivity) -> Unit): Pair<ActivityController<TrainingActivity>, AddOrReplaceActivity> {
        val training = Robolectric.buildActivity(TrainingActivity::class.java).setup().visible()
        val sessions = training.get().findViewById<RecyclerView>(R.id.recycler_training_sessions)
        // Four bound rows mean the session list has loaded; index 2 below is the third of them.
        waitUntil { sessions.childCount == 4 }
        sessions.getChildAt(2).performClick()
        // The exercise name shows only once the session's exercise list has loaded, so open runs
        // on a filled list.
        waitUntil { shown("Press de banca") != null }
        open(training.get())
        // Robolectric records started intents without launching them; this takes the one the
        // opener caused.
        val intent = shadowOf(training.get()).nextStartedActivity
        assertEquals(AddOrReplaceActivity::class.java.name, intent.component!!.className)
        // Pausing mirrors the new screen covering TrainingActivity, so the later resume reruns its
        // onResume path.
        training.pause()
        // The screen is built from the recorded intent, so it gets the same extras the real
        // navigation would pass.
        return training to Robolectric.buildActivity(AddOrReplaceActivity::class.java, intent).setup().visible().get()
    }

    /** The view [id] of the add-or-replace screen, once its page shows it. */
    private fun <T : View> on(screen: AddOrReplaceActivity, id: Int): T {
        // The id may exist only after the screen's page attaches, which can come after setup.
        waitUntil { screen.findViewById<View>(id) != null }
        return screen.findViewById(id)
    }

    /** The session's add row, at the list's end. */
    private fun add(training: TrainingActivity) {
        val list = training.findViewById<RecyclerView>(R.id.recycler_workout_exercises)
        // The add row is the list's last item and is bound only once scrolled into view, hence the
        // wait before clicking it.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { training.findViewById<View>(R.id.btn_add_new_element) != null }
        training.findViewById<View>(R.id.btn_add_new_element).performClick()
    }

    /** The screen closes, and the session, shown again, has [name]. */
    private fun inTheSession(training: ActivityController<TrainingActivity>, screen: AddOrReplaceActivity, name: String) {
        // Saving finishes the screen; the session is resumed only after that.
        waitUntil { screen.isFinishing }
        training.resume()
        val list = training.get().findViewById<RecyclerView>(R.id.recycler_workout_exercises)
        // The list is scrolled on every pass because a new item lands at the end and stays unbound
        // until it is in view.
        waitUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            find(list) { it is TextView && it.text.toString() == name } != null
        }
    }

    /**
     * Flattens the warm-up, main and calm-down parts in that order, so the list follows the
     * session's order from start to end.
     */
    private fun exercises(): List<String> = AddOrReplaceRoutes.session(101, 700).let { s ->
        listOf("warmUpPart", "mainPart", "calmDownPart").flatMap { s.getAsJsonArray(it) }.map { it.asJsonObject.get("exercise").asString }
    }

    @Test
    fun anExerciseOfTheBankIsAddedToTheSession() {
        // fromSession is given add, so the screen opens in add mode.
        val (training, screen) = fromSession(::add)
        tap("Fuerza")
        tap("Peso muerto")
        // The save button is looked up through on, so the test waits until the form that holds it
        // shows.
        on<TextView>(screen, R.id.btn_save).performClick()
        inTheSession(training, screen, "Peso muerto")
        // The bank exercise is appended after the three existing ones: four in all, with "Peso
        // muerto" last.
        assertEquals(listOf("Cinta de correr", "Press de banca", "Remo con mancuerna", "Peso muerto"), exercises())
        // Its series screen opens, with none done yet.
        val list = training.get().findViewById<RecyclerView>(R.id.recycler_workout_exercises)
        // findContainingItemView turns the name's TextView into its list row, whose click opens
        // the series screen.
        list.findContainingItemView(find(list) { it is TextView && it.text.toString() == "Peso muerto" }!!)!!.performClick()
        val host = training.get().supportFragmentManager.fragments.first() as NavHostFragment
        // The NavHostFragment's child is replaced by WorkoutDetailsFragment; the wait ends once
        // that fragment shows the new exercise's name.
        waitUntil { (host.childFragmentManager.fragments.firstOrNull() as? WorkoutDetailsFragment)?.view?.let { find(it) { v -> v is TextView && v.text.toString() == "Peso muerto" } } != null }
    }

    @Test
    fun aClassOfTheCentreIsAddedWithItsSeries() {
        val (training, screen) = fromSession(::add)
        tap("Clases del centro")
        tap("Spinning")
        // The duration is typed in minutes.
        on<EditText>(screen, R.id.et_duration).setText("45")
        on<EditText>(screen, R.id.et_observation).setText("Clase de las 19:00")
        on<View>(screen, R.id.btn_save).performClick()
        inTheSession(training, screen, "Spinning")
        assertEquals("Spinning", exercises().last())
        // It is stored in seconds: 45 × 60 = 2700 on the first series recorded under "700-7003".
        assertEquals(45 * 60, TrainingRoutes.series("700-7003")[0].asJsonObject.get("duration").asInt)
    }

    @Test
    fun anExerciseIsReplacedFromItsOptionsMenu() {
        // The opener climbs from the exercise's text to the card that holds card_options, opens
        // that menu, and picks the replace entry through tap's list path.
        val (training, screen) = fromSession {
            val row = shown("Press de banca")!!
            var card: View = row
            while (card.findViewById<View>(R.id.card_options) == null) card = card.parent as View
            card.findViewById<View>(R.id.card_options).performClick()
            tap("Sustituir ejercicio")
        }
        tap("Fuerza")
        tap("Peso muerto")
        val replace = on<TextView>(screen, R.id.btn_save)
        // In replace mode the save button carries the replace label, which confirms the mode the
        // intent set.
        assertEquals("Sustituir ejercicio", replace.text.toString())
        replace.performClick()
        inTheSession(training, screen, "Peso muerto")
        // The replacement takes the replaced exercise's place: the count stays three and "Peso
        // muerto" sits second.
        assertEquals(listOf("Cinta de correr", "Peso muerto", "Remo con mancuerna"), exercises())
    }
}
