/*
 * Connects one conversation through the Twilio Conversations SDK. open fetches a chat token from
 * the repository, creates a client with it, looks up the conversation by its sid, then loads its
 * last fifty messages into messages before listening for new ones. Each arriving message is
 * appended and everything is marked read, which broadcasts the badge-refresh intent. A failure at
 * any of these steps sets error to true. openWith first finds the conversation by the sender's
 * identity, and onCleared detaches the listener and shuts the client down.
 */
package chat

import analytics.Analytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import kotlinx.coroutines.launch

/**
 * One conversation on the chat service: its last messages, then each new one as it comes; the
 * member's messages are sent to it, and what shows is marked read (the chat badge refreshes).
 */
class ConversationViewModel(
    private val context: Context,
    private val repository: ChatRepository
) : ViewModel(), ConversationListener {

    val conversation = MutableLiveData<ConversationActive>()
    val messages = MutableLiveData<List<Message>>(emptyList())
    val error = MutableLiveData<Boolean>()

    /** The member's chat identity: the author of the member's own messages. */
    var identity: String = ""
        private set

    private var client: ConversationsClient? = null
    private var chat: Conversation? = null

    /**
     * One read-marking callback is shared by the first load and by each new message, so both send
     * the badge-refresh broadcast when marking succeeds.
     */
    private val read = object : CallbackListener<Unit> {
        override fun onSuccess(result: Unit) {
            context.sendBroadcast(Intent("com.Zaltalin.TgApp.UPDATE_CHAT_BADGE"))
        }
    }

    fun open(active: ConversationActive) {
        conversation.value = active
        viewModelScope.launch {
            val token = try {
                repository.getToken()
            } catch (e: Exception) {
                Analytics.logException(e, null)
                error.value = true
                // Without a token it stops here, so no client is created and identity keeps its
                // empty value.
                return@launch
            }
            identity = token.identity
            ConversationsClient.create(context, token.token, object : CallbackListener<ConversationsClient> {
                override fun onSuccess(result: ConversationsClient) {
                    client = result
                    result.getConversation(active.sid, object : CallbackListener<Conversation> {
                        override fun onSuccess(result: Conversation) = joined(result)

                        override fun onError(errorInfo: ErrorInfo) {
                            error.value = true
                        }
                    })
                }

                override fun onError(errorInfo: ErrorInfo) {
                    error.value = true
                }
            })
        }
    }

    /** Opens the member's conversation with the sender of a chat push. */
    fun openWith(identityOrigin: String) {
        viewModelScope.launch {
            val found = try {
                repository.getConversations().firstOrNull { it.identityOrigin == identityOrigin }
            } catch (e: Exception) {
                Analytics.logException(e, null)
                null
            }
            // If no conversation matches, or the list request failed, error is set instead of
            // opening anything.
            if (found != null) open(found) else error.value = true
        }
    }

    private fun joined(chat: Conversation) {
        this.chat = chat
        chat.getLastMessages(LAST_MESSAGES, object : CallbackListener<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                messages.value = result
                // The listener is added only after the first batch is in messages, so
                // onMessageAdded appends to the loaded list rather than to the empty starting one.
                chat.addListener(this@ConversationViewModel)
                chat.setAllMessagesRead(read)
            }

            override fun onError(errorInfo: ErrorInfo) {
                error.value = true
            }
        })
    }

    override fun onMessageAdded(message: Message) {
        // A new list is built each time so the LiveData value changes. For example, 50 loaded
        // messages plus one new message give a 51-item list.
        messages.value = messages.value.orEmpty() + message
        chat?.setAllMessagesRead(read)
    }

    /** Sends [text] unless it is blank; it shows once the service has it. */
    fun sendMessage(text: String) {
        // Blank text sends nothing, and so does any text while no conversation has been joined yet
        // (chat is still null).
        if (text.isBlank()) return
        chat?.sendMessage(text, object : CallbackListener<Message> {
            override fun onSuccess(result: Message) {}

            override fun onError(errorInfo: ErrorInfo) {
                error.value = true
            }
        })
    }

    override fun onCleared() {
        chat?.removeListener(this)
        client?.shutdown()
    }

    companion object {
        const val LAST_MESSAGES = 50
    }
}
