/*
 * Shows the class poll (typePoll 32) inside a wallet activity with a member logged in, then
 * answers or skips it. PollContent's callbacks clear show, and sending also records the parameters
 * in sent and posts them through the poll repository. polls() and points() read the server's state
 * back afterwards. find searches the root views of every attached window for a matching view, so
 * tests can click the poll's Android buttons and star views.
 */
package com.zalnerix.rewards

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.Button
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.login.LoginRepository
import app.poll.ui.PollContent
import com.google.firebase.provider.FirebaseInitProvider
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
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
import polls.PollRepository
import rewardsdata.RewardsRepository
import settings.SettingsRepository
import stubs.server.CenterServer

@RunWith(RobolectricTestRunner::class)
class PollTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Compose state, so PollContent reads it and recomposes when a callback sets it to false.
     */
    private var show by mutableStateOf(true)
    /**
     * Stays null unless the send callback runs, which is how the skip test proves nothing was
     * sent.
     */
    private var sent: ParamsAnswerPoll? = null

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The cast to ApiResult.Success throws ClassCastException on any other result, failing the
     * test.
     */
    private fun polls(): List<PollDataItem> =
        (runBlocking { GlobalContext.get().get<PollRepository>().getActivePolls() } as ApiResult.Success).data

    private fun points(): String =
        (runBlocking { GlobalContext.get().get<RewardsRepository>().getRewardsSettings() } as ApiResult.Success).data.points

    /** The class poll shown as the diary shows its polls: an answer goes to the centre, any end closes it. */
    private fun showClassPoll() {
        val repository = GlobalContext.get().get<PollRepository>()
        // first throws NoSuchElementException if no active poll has type 32.
        val poll = polls().first { it.typePoll == 32 }
        val settings = GlobalContext.get().get<SettingsRepository>()
        // The wallet activity serves only as a host, and setContent replaces its content with the
        // poll alone.
        ActivityScenario.launch(WalletComposeActivity::class.java).onActivity {
            it.setContent {
                PollContent(
                    showDialog = show,
                    pollItem = poll,
                    timeZoneData = TimeZoneData("Europe/Madrid"),
                    centerName = "Centro Zalnerix Norte",
                    onClickClose = { show = false },
                    onSendCustomPoll = { params -> sent = params; runBlocking { repository.answerPoll(params) }; show = false },
                    onClickSkipPoll = { show = false },
                    rewardsAppSetting = settings.getConfigFromStorage(),
                    starColor = Color.Blue,
                    textColor = Color.Black
                )
            }
        }
        val end = System.currentTimeMillis() + 20_000
        // Waits up to 20 s, in 20 ms steps, for the Omitir button as the sign that the poll has
        // been drawn.
        while (button("Omitir") == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            compose.waitForIdle()
        }
    }

    private fun find(test: (View) -> Boolean): View? {
        fun walk(v: View): View? {
            if (test(v)) return v
            // Depth-first: the first match found under any child is returned at once.
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        // Only windows still attached are searched, so views from closed windows are skipped.
        return WindowManagerGlobal.getInstance().windowViews.filter { it.isAttachedToWindow }.firstNotNullOfOrNull { walk(it) }
    }

    private fun button(text: String) = find { it is Button && it.text == text }

    @Test
    fun aClassRatedWithStarsIsSentAndClosesAndGivesThePollsPoints() {
        showClassPoll()
        // Send stays disabled until a rating is chosen.
        assertFalse(button("Enviar")!!.isEnabled)
        // The fourth star is chosen by its content description.
        find { it.contentDescription == "4 estrellas" }!!.performClick()
        button("Enviar")!!.performClick()
        compose.waitForIdle()
        // The single question-and-answer pair sent carries answerId 714 for the four-star choice.
        assertEquals(714, sent!!.questionAndAnswers.single().answerId)
        assertFalse(show)
        // An answered poll leaves the active list, while a skipped one stays, as the next test
        // checks.
        assertTrue(polls().none { it.idPoll == 7 })
        // The rewards balance read after answering is "130".
        assertEquals("130", points())
    }

    @Test
    fun skippingAPollSendsNothing() {
        showClassPoll()
        button("Omitir")!!.performClick()
        compose.waitForIdle()
        assertFalse(show)
        assertNull(sent)
        // Skipping leaves the poll active, since nothing reached the server.
        assertTrue(polls().any { it.idPoll == 7 })
    }
}
