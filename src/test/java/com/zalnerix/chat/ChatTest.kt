/*
 * Drives the chat screens end to end under Robolectric against the local CenterServer. Each test
 * starts the server, initialises Firebase and logs a seeded member in through the Koin-provided
 * LoginRepository, then opens the conversation list or the new-chat picker. The test plays the
 * professional through call, which reads and writes messages and unread counts straight over HTTP,
 * while the UI plays the member. waitFor mixes real sleeps with main-looper time, because replies
 * come in on network threads while list updates run on the main thread.
 */
package com.zalnerix.chat

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.login.LoginRepository
import com.google.firebase.provider.FirebaseInitProvider
import com.proyecto.easyfitmx.R
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.NewChatActivity
import com.zalnerix.chat.ui.fragments.ProfessionalForNewChatFragment
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.home.HomeActivity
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
import preferences.ConversationPreferences
import stubs.server.CenterServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Ana's chat: her conversation with Marta (two messages unread), and a new conversation. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        CenterServer.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // runBlocking makes the login finish before any screen starts and reads the session.
        runBlocking { GlobalContext.get().get<LoginRepository>().login("ana@zalnerix.test", "Ana12345") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 8 seconds of wall time; the final assert then fails with a message that
        // names the timeout.
        val end = System.currentTimeMillis() + 8_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Each pass gives background threads 20 ms of real time and advances the main looper
            // by 100 ms of simulated time, so delayed posts also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("condition not met in time", condition())
    }

    /** A request to the server stand-in, as the professional's chat app or the member's session would make it. */
    private fun call(method: String, path: String, token: String, body: String? = null): String {
        // The token goes in a bearer header, so the same helper acts as the member with the
        // session token or as the professional with a chat token such as chat-staff-3.
        val connection = URL("http://127.0.0.1:${CenterServer.PORT}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
            // doOutput is set only when there is a body, since HttpURLConnection turns a request
            // with output into a POST.
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading inputStream sends the request; an error status makes it throw, which fails the
        // test.
        return connection.inputStream.bufferedReader().readText()
    }

    private fun texts(list: RecyclerView, id: Int): List<String> {
        // Nothing else lays the RecyclerView out here, so it is measured and laid out at a fixed
        // 1080 by 4000 size to bind its rows; rows past that height would not be returned.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(id).text.toString() }
    }

    @Test
    fun chatTabOpensTheConversationThatSendsAndReceivesThroughTheStandIn() {
        lateinit var home: HomeActivity
        ActivityScenario.launch(HomeActivity::class.java).onActivity { home = it }
        // The broadcast switches HomeActivity to its chat tab; waitForIdle lets the Compose part
        // settle before polling for the list.
        context.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"))
        compose.waitForIdle()
        lateinit var conversations: RecyclerView
        waitFor {
            // The list view may not exist until the chat tab is shown, so it is captured only once
            // found, and the wait continues until it holds the one seeded conversation.
            home.findViewById<RecyclerView>(R.id.rv_conversations)?.also { conversations = it }?.adapter?.itemCount == 1
        }
        assertEquals(listOf("Marta (entrenadora)"), texts(conversations, R.id.tv_row_title))
        assertEquals(listOf("2"), texts(conversations, R.id.tv_row_badge))
        conversations.getChildAt(0).performClick()
        // Robolectric records the started intent instead of starting the activity, so the test
        // launches it itself with the same extras.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)

        val scenario = ActivityScenario.launch<ConversationActivity>(opened)
        lateinit var activity: ConversationActivity
        scenario.onActivity { activity = it }
        // The conversation opens with three messages already in it, and each send below adds one.
        waitFor { activity.binding.rvMessages.adapter?.itemCount == 3 }
        assertEquals("Marta (entrenadora)", activity.binding.tvConversationName.text.toString())
        val session = GlobalContext.get().get<session.SessionStore>().token!!
        // Opening the conversation clears its unread count on the server; polling covers the
        // asynchronous request.
        waitFor { call("GET", "api/chat/unread", session).contains("\"count\":0") }
        val preferences = ConversationPreferences(context)
        // While the conversation is open the stored ConversationPreferences are disabled and name
        // staff-3 as sender; closing the screen enables them again, as checked at the end.
        assertFalse(preferences.enabled)
        assertEquals("staff-3", preferences.identitySender)

        // The send button (app/ui/clicks/ClickDispatcher kind 0) empties the field and sends what it held;
        // an empty field sends nothing.
        val bar = activity.binding.bottomBar
        // Each pair is a text to send and the item count expected after it: 3 existing plus one
        // per send gives 4, then 5.
        for ((text, count) in listOf("¿Puedo ir a las 18:00?" to 4, "¿O mejor a las 19:00?" to 5)) {
            bar.messageField.setText(text)
            bar.sendButton.performClick()
            assertEquals("", bar.messageField.text.toString())
            waitFor { activity.binding.rvMessages.adapter?.itemCount == count }
            assertEquals(text, texts(activity.binding.rvMessages, R.id.tv_message).last())
        }
        // This click comes with the field already emptied, and the count of 6 further down (5 plus
        // the reply) relies on it adding no message.
        bar.sendButton.performClick()
        // Reading with the professional's token confirms that the member's sends reached the
        // server as member-101.
        assertTrue(call("GET", "twilio/conversations/CH1/messages?after=2", "chat-staff-3").contains("member-101"))

        // Posting as the professional makes a reply arrive from outside the app, which the open
        // conversation must show without any UI action.
        call("POST", "twilio/conversations/CH1/messages", "chat-staff-3", "{\"body\":\"Sí, te espero.\"}")
        waitFor { activity.binding.rvMessages.adapter?.itemCount == 6 }
        assertEquals(listOf("¿Puedo ir a las 18:00?", "¿O mejor a las 19:00?", "Sí, te espero."),
            texts(activity.binding.rvMessages, R.id.tv_message).takeLast(3))
        waitFor { call("GET", "api/chat/unread", session).contains("\"count\":0") }
        scenario.close()
        assertTrue(preferences.enabled)
    }

    /** Opens "Nueva conversación" and picks the professional at [row]: the conversation it opens. */
    private fun pickProfessional(row: Int): Pair<ProfessionalForNewChatFragment, ConversationActive> {
        // setup() creates, starts and resumes the activity synchronously, so the picker fragment
        // exists when looked up.
        val activity = Robolectric.buildActivity(NewChatActivity::class.java).setup().get()
        // The picker is the first child of the primary navigation fragment; the cast fails if
        // another fragment is shown first.
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments[0] as ProfessionalForNewChatFragment
        waitFor { fragment.binding.rvProfessionals.adapter?.itemCount == 2 }
        assertEquals(listOf("Marta (entrenadora)", "Jorge (nutricionista)"), texts(fragment.binding.rvProfessionals, R.id.tv_row_title))
        fragment.binding.rvProfessionals.getChildAt(row).performClick()
        // Waiting for isFinishing gives the asynchronous look-up or creation time to end before
        // the started intent is read.
        waitFor { activity.isFinishing }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
        // getSerializableExtra(String) is deprecated from API 33 in favour of the typed overload,
        // hence the suppression.
        @Suppress("DEPRECATION")
        return fragment to opened.getSerializableExtra("conversation") as ConversationActive
    }

    @Test
    fun newChatOpensTheConversationWithThePickedProfessionalCreatingItWhenThereIsNone() {
        // The professional in row 0 already has conversation CH1, so that conversation opens.
        assertEquals("CH1", pickProfessional(0).second.sid)

        val (fragment, created) = pickProfessional(1)
        // Row 1 has no conversation yet, so one is built from the fragment's professional id 4 and
        // centre id 7 and handed over with connectToChat false.
        assertEquals(4, fragment.professionalId)
        assertEquals("7", fragment.centerId)
        assertEquals(4, created.professionalId)
        assertFalse(created.connectToChat)
    }
}
