/*
 * Opens the session's exercises in TrainingActivity, validates one and cancels another with a
 * reason from WorkoutDetailsFragment, and checks both the server's session and the status icons.
 * row climbs from a name to its list item, details opens and awaits the series screen, and
 * exercise reads an entry of the session's main part. A fixed screen size and density keep the
 * layouts the same on every run.
 */
package com.zalnerix.training

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginRepository
import com.proyecto.easyfitmx.R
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
import org.robolectric.annotation.Config
import stubs.server.AddOrReplaceRoutes
import stubs.server.CenterServer

/** An exercise's series screen validates or cancels the exercise (ViewClickListener 26), and the session shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ExerciseValidationTest {

    @Before
    fun setUp() {
        // Routes start, then the login completes before any activity is built.
        CenterServer.start()
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test start it afresh.
        stopKoin()
    }

    /**
     * Idles the main looper and sleeps 20 ms per pass until done holds, for at most 20 seconds,
     * then asserts.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("not done in time", done())
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The view that shows [text] in the topmost window that has one. */
    private fun shown(text: String): View? = WindowManagerGlobal.getInstance().windowViews.filter { it.isAttachedToWindow }
        .reversed().firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == text && v.isShown } }

    /** The session's row of [name], once the list shows it. */
    private fun row(name: String): View {
        waitUntil { shown(name) != null }
        var item = shown(name)!!
        // Climbs to the direct child of the exercises list, the view that takes the row's click.
        while ((item.parent as View).id != R.id.recycler_workout_exercises) item = item.parent as View
        return item
    }

    /** The series screen of [name], opened from its row. */
    private fun details(activity: TrainingActivity, name: String): WorkoutDetailsFragment {
        row(name).performClick()
        val host = activity.supportFragmentManager.fragments.first() as NavHostFragment
        // Waiting for RESUMED means the fragment's view and binding exist before they are used.
        waitUntil { (host.childFragmentManager.fragments.firstOrNull() as? WorkoutDetailsFragment)?.isResumed == true }
        return host.childFragmentManager.fragments.first() as WorkoutDetailsFragment
    }

    /**
     * Looks up the main part's entry by idExerciseDetail; first throws if no entry has that id.
     */
    private fun exercise(detail: Int) = AddOrReplaceRoutes.session(101, 700).getAsJsonArray("mainPart")
        .map { it.asJsonObject }.first { it.get("idExerciseDetail").asInt == detail }

    @Test
    fun anExerciseIsValidatedAndAnotherCancelledWithItsReason() {
        val activity = Robolectric.buildActivity(TrainingActivity::class.java).setup().visible().get()
        val sessions = activity.findViewById<RecyclerView>(R.id.recycler_training_sessions)
        waitUntil { sessions.childCount == 4 }
        sessions.getChildAt(2).performClick()

        // Both actions are on the series screen; the cancel button is visible before the exercise
        // is validated.
        val validated = details(activity, "Press de banca")
        assertEquals(View.VISIBLE, validated.binding.btnCanceled.visibility)
        validated.binding.btnCompleted.performClick()
        // The null-safe read allows isCompleted to be absent until the save lands.
        waitUntil { exercise(7001).get("isCompleted")?.asBoolean == true }
        // Back returns to the session list, so the next row can be opened.
        activity.onBackPressedDispatcher.onBackPressed()

        details(activity, "Remo con mancuerna").binding.btnCanceled.performClick()
        // The cancel reasons show in a separate window; shown looks in the topmost window that has
        // one.
        waitUntil { shown("Es muy difícil") != null }
        shown("Es muy difícil")!!.performClick()
        // dateCancelation appears once the cancel is stored.
        waitUntil { exercise(7002).has("dateCancelation") }
        // The option tapped is stored as reason 1, and the exercise stays not completed.
        assertEquals(1, exercise(7002).get("cancellationReason").asInt)
        assertEquals(false, exercise(7002).get("isCompleted").asBoolean)
        activity.onBackPressedDispatcher.onBackPressed()

        // The session, loaded again, marks the one done and the other cancelled.
        val status = { name: String -> shadowOf((row(name).findViewById<ImageView>(R.id.iv_status)).drawable).createdFromResId }
        // The row is found again on each pass because the reloaded list rebinds its items;
        // createdFromResId names the drawable's resource.
        waitUntil { status("Remo con mancuerna") == R.drawable.ic_canceled_red }
        assertEquals(R.drawable.ic_check_circle_green, status("Press de banca"))
    }
}
