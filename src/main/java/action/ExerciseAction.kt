package action

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import preferences.ConversationPreferences
import preferences.PushPreferences

/**
 * What the push service needs to act on one [remoteMessage]: the type of push and the stored
 * preferences that decide whether and where its notification opens.
 */
class ExerciseAction(val remoteMessage: RemoteMessage) : KoinComponent {

    /** The push types; [key] is the "type" value of the push's data. */
    enum class NotificationTypeAction(val key: String) {
        APP_INFORMATION("1"),
        REMOTE_CHAT("2"),
        APP_PLAN_ACHIEVEMENTS("3"),
        APP_ACHIEVEMENTS("4"),
        APP_ACCESS_NOT_BLOCKED("5"),
        APP_PLAN_NOT_ASSIGNED("6"),
        APP_DEBTOR("7"),
        APP_MEMBERSHIP_COMPLETED("8")
    }

    fun obtainPushPreferences(): PushPreferences = get()

    fun obtainPreferencesConversation(): ConversationPreferences = ConversationPreferences(get<Context>())

    companion object {
        /** The type whose key is [key]; an unknown or missing key throws IllegalArgumentException. */
        fun typeFromKey(key: String?): NotificationTypeAction =
            NotificationTypeAction.values().firstOrNull { it.key == key }
                ?: throw IllegalArgumentException("Unknown push type: $key")
    }
}
