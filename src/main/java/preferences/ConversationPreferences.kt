package preferences

import android.content.Context

/**
 * What the open chat screen tells the push service: [enabled] is false while a conversation is
 * on screen, [status] is that conversation's status and [identitySender] the identity it talks
 * to. Nothing open leaves the defaults: notifications enabled. The chat tab and the conversation
 * screen set them while they show.
 */
class ConversationPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("CONVERSATION_PREFERENCES", Context.MODE_PRIVATE)

    val enabled: Boolean
        get() = preferences.getBoolean("enabled", true)

    val status: Int
        get() = preferences.getInt("status", 0)

    val identitySender: String
        get() = preferences.getString("identitySender", "") ?: ""

    fun set(enabled: Boolean, status: Int, identitySender: String) {
        preferences.edit().putBoolean("enabled", enabled).putInt("status", status)
            .putString("identitySender", identitySender).apply()
    }

    companion object {
        /** The chat tab shows the conversations: no chat push is notified. */
        const val STATUS_LIST = 1

        /** A conversation shows: only the pushes of other conversations are notified. */
        const val STATUS_CONVERSATION = 2
    }
}
