/*
 * STAND-IN for Twilio Video's rooms (com.twilio:video-android), which no registry here serves,
 * and for Twilio's video service behind it, which can't be had. Only what the app calls: a room
 * joined by its name with an access token (the centre's session token here), its remote
 * participants, leaving it, and the listener told of each outcome. The room is the one that the
 * server stand-in on this machine holds (its /twilio/video/... routes, port -Dserver.port); no
 * picture or sound travels. Outcomes come on the main thread.
 */
package com.twilio.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/** Why a room could not be joined: the service's status code and message. */
class TwilioException(val code: Int, override val message: String) : Exception(message)

/** The room to join and the token of the one who joins it. */
class ConnectOptions private constructor(val accessToken: String, val roomName: String) {

    class Builder(private val accessToken: String) {
        private var roomName = ""

        fun roomName(roomName: String) = apply { this.roomName = roomName }

        fun build() = ConnectOptions(accessToken, roomName)
    }
}

/** Someone else in the room. */
class RemoteParticipant(val identity: String)

/** A room being joined, joined, or left. */
class Room internal constructor(private val options: ConnectOptions, private val listener: Listener) {

    enum class State { CONNECTING, CONNECTED, DISCONNECTED }

    interface Listener {
        fun onConnected(room: Room)

        fun onConnectFailure(room: Room, twilioException: TwilioException)

        fun onDisconnected(room: Room, twilioException: TwilioException?)
    }

    val name: String
        get() = options.roomName

    var state = State.CONNECTING
        private set

    var remoteParticipants: List<RemoteParticipant> = emptyList()
        private set

    internal fun connect() = Video.call(options, "connect", { answer ->
        if (state != State.CONNECTING) return@call
        state = State.CONNECTED
        remoteParticipants = answer.getAsJsonArray("participants").map { RemoteParticipant(it.asJsonObject.get("identity").asString) }
        listener.onConnected(this)
    }, { error ->
        state = State.DISCONNECTED
        listener.onConnectFailure(this, error)
    })

    /** Leaves the room; the listener is told once the service has let the member go. */
    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        remoteParticipants = emptyList()
        Video.call(options, "disconnect", { listener.onDisconnected(this, null) }, { listener.onDisconnected(this, it) })
    }
}

object Video {

    private val BASE_URL = "http://127.0.0.1:" + Integer.getInteger("server.port", 18080) + "/twilio/video/rooms/"
    private val handler = Handler(Looper.getMainLooper())

    /** Joins the room of [options]; the [listener] is told whether it was joined. */
    @JvmStatic
    fun connect(context: Context, options: ConnectOptions, listener: Room.Listener): Room =
        Room(options, listener).also { it.connect() }

    internal fun call(options: ConnectOptions, action: String, success: (JsonObject) -> Unit, failure: (TwilioException) -> Unit) {
        val thread = Thread {
            val outcome: Any = try {
                request(options, action)
            } catch (e: TwilioException) {
                e
            }
            handler.post { if (outcome is TwilioException) failure(outcome) else success(outcome as JsonObject) }
        }
        thread.isDaemon = true
        thread.start()
    }

    private fun request(options: ConnectOptions, action: String): JsonObject {
        val connection = URL(BASE_URL + options.roomName + "/" + action).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.setRequestProperty("Authorization", "Bearer " + options.accessToken)
            val code = connection.responseCode
            if (code >= 400) throw TwilioException(code, connection.errorStream?.bufferedReader()?.readText() ?: "")
            return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        } catch (e: java.io.IOException) {
            throw TwilioException(0, e.message ?: "")
        } finally {
            connection.disconnect()
        }
    }
}
