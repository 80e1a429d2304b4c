/*
 * STAND-IN for Twilio Conversations (com.twilio:conversations-android), which no registry here
 * serves, and for Twilio's chat service behind it, which can't be had. Only what the app calls:
 * a client made from the chat token that the centre's server gives, a conversation by its sid,
 * its last messages, sending, reading, and a listener told of each message added. The messages
 * travel through the server stand-in on this machine (its /twilio/... routes, port -Dserver.port);
 * new ones are asked for every two seconds while a listener is set. Results come on the main thread.
 */
package com.twilio.conversations

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.concurrent.Executors

/** A callback of an asynchronous call: its result, or the error. */
interface CallbackListener<T> {
    fun onSuccess(result: T)

    fun onError(errorInfo: ErrorInfo) {}
}

/** What a failed call tells: the service's status code and message. */
class ErrorInfo(val code: Int, val message: String)

/** Cancels a pending call. */
interface CancellationToken {
    fun cancel()
}

/** Told of each message added to a conversation, the member's own included. */
interface ConversationListener {
    fun onMessageAdded(message: Message)
}

/** One message of a conversation. */
class Message(
    val sid: String,
    val messageIndex: Long,
    val author: String,
    val body: String,
    private val dateCreated: Long
) {
    val dateCreatedAsDate: Date
        get() = Date(dateCreated)
}

/** The chat service's client for one identity, made from its token. */
class ConversationsClient private constructor(internal val token: String) {

    internal val handler = Handler(Looper.getMainLooper())
    internal val executor = Executors.newSingleThreadExecutor()

    fun getConversation(sid: String, listener: CallbackListener<Conversation>) {
        call({ request("GET", "conversations/$sid/messages?after=${Int.MAX_VALUE}", null); Conversation(this, sid) }, listener)
    }

    /** Stops the polling of every conversation and the client's calls. */
    fun shutdown() {
        handler.removeCallbacksAndMessages(null)
        executor.shutdownNow()
    }

    internal fun <T> call(work: () -> T, listener: CallbackListener<T>?) {
        executor.execute {
            val outcome: Any? = try {
                work()
            } catch (e: ServiceException) {
                ErrorInfo(e.code, e.message ?: "")
            }
            handler.post {
                @Suppress("UNCHECKED_CAST")
                if (outcome is ErrorInfo) listener?.onError(outcome) else listener?.onSuccess(outcome as T)
            }
        }
    }

    internal fun request(method: String, path: String, body: JsonObject?): String {
        val connection = URL(BASE_URL + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Authorization", "Bearer $token")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            if (code >= 400) throw ServiceException(code, connection.errorStream?.bufferedReader()?.readText() ?: "")
            return connection.inputStream.bufferedReader().readText()
        } catch (e: java.io.IOException) {
            throw ServiceException(0, e.message ?: "")
        } finally {
            connection.disconnect()
        }
    }

    internal class ServiceException(val code: Int, message: String) : RuntimeException(message)

    companion object {
        private val BASE_URL = "http://127.0.0.1:" + Integer.getInteger("server.port", 18080) + "/twilio/"
        internal val GSON = Gson()

        /** A client for the identity of [token]; the token is checked with the first call. */
        @JvmStatic
        fun create(context: Context, token: String, listener: CallbackListener<ConversationsClient>) {
            val client = ConversationsClient(token)
            client.handler.post { listener.onSuccess(client) }
        }
    }
}

/** A conversation of the client's identity. */
class Conversation internal constructor(private val client: ConversationsClient, val sid: String) {

    private val listeners = mutableListOf<ConversationListener>()
    private var lastIndex = -1L
    private val poll = object : Runnable {
        override fun run() {
            fetchNew()
            client.handler.postDelayed(this, 2_000)
        }
    }

    /** The last [count] messages, oldest first; the messages after them are told to the listeners. */
    fun getLastMessages(count: Int, listener: CallbackListener<List<Message>>) {
        client.call({ messages(-1).takeLast(count) }, object : CallbackListener<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                result.lastOrNull()?.let { lastIndex = maxOf(lastIndex, it.messageIndex) }
                listener.onSuccess(result)
            }

            override fun onError(errorInfo: ErrorInfo) = listener.onError(errorInfo)
        })
    }

    /** Sends [body] as the client's identity; the listeners are told of it as of any other message. */
    fun sendMessage(body: String, listener: CallbackListener<Message>?): CancellationToken {
        val request = JsonObject().apply { addProperty("body", body) }
        client.call({
            ConversationsClient.GSON.fromJson(client.request("POST", "conversations/$sid/messages", request), ServerMessage::class.java).message()
        }, object : CallbackListener<Message> {
            override fun onSuccess(result: Message) {
                listener?.onSuccess(result)
                fetchNew()
            }

            override fun onError(errorInfo: ErrorInfo) {
                listener?.onError(errorInfo)
            }
        })
        return object : CancellationToken {
            override fun cancel() {}
        }
    }

    /** Marks every message of the conversation read by the client's identity. */
    fun setAllMessagesRead(listener: CallbackListener<Unit>?) {
        client.call({ client.request("POST", "conversations/$sid/read", JsonObject()); Unit }, listener)
    }

    fun addListener(listener: ConversationListener) {
        listeners.add(listener)
        if (listeners.size == 1) client.handler.postDelayed(poll, 2_000)
    }

    fun removeListener(listener: ConversationListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) client.handler.removeCallbacks(poll)
    }

    private fun fetchNew() {
        val after = lastIndex
        client.call({ messages(after) }, object : CallbackListener<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                for (message in result) {
                    if (message.messageIndex <= lastIndex) continue
                    lastIndex = message.messageIndex
                    listeners.toList().forEach { it.onMessageAdded(message) }
                }
            }
        })
    }

    private fun messages(after: Long): List<Message> {
        val json = client.request("GET", "conversations/$sid/messages?after=$after", null)
        val list: List<ServerMessage> = ConversationsClient.GSON.fromJson(json, object : TypeToken<List<ServerMessage>>() {}.type)
        return list.map { it.message() }
    }

    private class ServerMessage(val sid: String, val index: Long, val author: String, val body: String, val dateCreated: Long) {
        fun message() = Message(sid, index, author, body, dateCreated)
    }
}
