/*
 * Navigation directions to the conversation screen: the action id picks the destination and the
 * bundle carries the conversation.
 */
package chatnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive

/** Opens ConversationActivity on [conversation] (its "conversation" extra). */
class ActionToConversationActivity(private val conversation: ConversationActive) : NavDirections {

    override val actionId: Int = R.id.action_to_conversation_activity

    /**
     * A new bundle is built on each read, and ConversationActivity reads the same "conversation"
     * key from its extras.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("conversation", conversation) }
}
