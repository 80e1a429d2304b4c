package preferences

import android.content.Context

/**
 * What the open chat screen tells the push service: [enabled] is false while a conversation is
 * on screen, [status] is that conversation's status and [identitySender] the identity it talks
 * to. Nothing open leaves the defaults: notifications enabled.
 */
class ConversationPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("CONVERSATION_PREFERENCES", Context.MODE_PRIVATE)

    val enabled: Boolean
        get() = preferences.getBoolean("enabled", true)

    val status: Int
        get() = preferences.getInt("status", 0)

    val identitySender: String
        get() = preferences.getString("identitySender", "") ?: ""
}
