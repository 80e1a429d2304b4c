package chathub

import analytics.Analytics
import app.ui.callbacks.ScreenCallback
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type

/**
 * The centre's chat hub (SignalR, at [url], with the member's session [token]): while it is
 * connected, each message that the hub sends the member tells [listener].
 */
class ChatHubConnection(url: String, token: String) {

    /** Told that a chat message for the member arrived. */
    interface Listener {
        fun onMessageReceived()
    }

    var listener: Listener? = null

    val hubConnection: HubConnection = HubConnectionBuilder.create(url)
        .withAccessTokenProvider(Single.just(token))
        .build()

    init {
        // The hub's chat message (its text) reaches ScreenCallback, which tells the listener.
        hubConnection.on("ReceiveMessage", ScreenCallback(0, this), String::class.java as Type)
    }

    fun start() {
        hubConnection.start().subscribe({}, { Analytics.logException(it, null) })
    }

    fun stop() {
        hubConnection.stop().subscribe({}, { Analytics.logException(it, null) })
    }
}
