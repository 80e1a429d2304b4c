/*
 * Drives the questionnaire screen end to end under Robolectric. setUp starts CenterServer,
 * initialises Firebase through its init provider and logs in through the LoginRepository that Koin
 * holds, so the test begins with a stored session. The test walks the View tree with find, pumping
 * the main looper through settle between steps, then reads the questionnaire back from
 * QuestionnaireRepository to check what the server recorded. tearDown stops Koin after each test.
 */
package com.zalnerix.rewards

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import app.login.LoginRepository
import com.google.firebase.provider.FirebaseInitProvider
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import questionnaire.QuestionnaireRepository
import stubs.server.CenterServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // login is a suspend call, so runBlocking waits for it; the session it stores is what both
        // the screen and questionnaire() rely on.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        // Clears GlobalContext so that Koin can be started again for the next test instead of
        // finding one already running.
        stopKoin()
    }

    /**
     * Each call asks the repository again, so it sees the server's latest state. It throws
     * ClassCastException unless the answer is ApiResult.Success, and single() throws unless the
     * account has exactly one questionnaire.
     */
    private fun questionnaire(): StateQuestionnaireItem =
        (runBlocking { GlobalContext.get().get<QuestionnaireRepository>().getQuestionnaires() } as ApiResult.Success).data.single()

    /**
     * Polls until the condition holds or 20 seconds pass, and does not fail on timeout, so the
     * caller's next find or assert reports it. Each round sleeps 20 ms of real time so background
     * work can progress, then advances the paused main looper by 200 ms so posted and delayed UI
     * work runs.
     */
    private fun settle(activity: FragmentActivity, until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    /**
     * Depth-first search that returns the first shown view passing test, or null. A matching view
     * that is not shown is skipped, but its children are still searched.
     */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root) && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun aQuestionnairePagesForwardAndSendsItsAnswers() {
        var activity: QuestionnairesActivity? = null
        ActivityScenario.launch(QuestionnairesActivity::class.java).onActivity { activity = it }
        val root = activity!!.window.decorView
        // Waits for the list's status text before checking that the questionnaire's title is
        // there.
        settle(activity!!) { find(root) { it is TextView && it.text == "Pendiente de responder" } != null }
        assertNotNull(find(root) { it is TextView && it.text == "Hábitos de vida" })

        // The row's click is the merged MultiClickListener's kind 1.
        (find(root) { it is TextView && it.text == "Hábitos de vida" }!!.parent as View).performClick()
        settle(activity!!) { find(root) { it is RadioButton && it.text == "3 o 4" } != null }
        // Taken once the first page shows; later settles compare its currentItem to confirm the
        // page turned.
        val pager = find(root) { it is ViewPager2 } as ViewPager2
        find(root) { it is RadioButton && it.text == "3 o 4" }!!.performClick()
        find(root) { it is Button && it.text == "Siguiente" }!!.performClick()
        // Both must hold: the pager reached index 1, the second page, and that page's option is on
        // screen.
        settle(activity!!) { pager.currentItem == 1 && find(root) { it is RadioButton && it.text == "De 6 a 8" } != null }
        find(root) { it is RadioButton && it.text == "De 6 a 8" }!!.performClick()
        find(root) { it is Button && it.text == "Siguiente" }!!.performClick()
        // Index 2, the third page, holds a free-text answer instead of radio options.
        settle(activity!!) { pager.currentItem == 2 && find(root) { it is EditText } != null }
        (find(root) { it is EditText } as EditText).setText("Perder peso")
        // On the last page "Siguiente" is no longer shown, and "Enviar" is shown in its place.
        assertNull(find(root) { it is Button && it.text == "Siguiente" })
        find(root) { it is Button && it.text == "Enviar" }!!.performClick()
        // Polls the repository until the server has marked the questionnaire as completed.
        settle(activity!!) { questionnaire().completedOn != null }
        // The score the server derived from the two chosen options, compared with zero tolerance.
        assertEquals(3.0, questionnaire().score, 0.0)
    }
}
