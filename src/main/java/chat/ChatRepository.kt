/*
 * Builds each chat endpoint's full URL from the base server string and a formatted endpoint
 * resource, then awaits the chat service's answer for conversations, professionals and the chat
 * token. Only the lookup of one conversation checks the response status itself.
 */
package chat

import android.content.Context
import api.ChatService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.chat.ChatToken
import com.zalnerix.common.entities.api.chat.NewConversationRequest
import com.zalnerix.common.entities.uimodel.chat.ChatProfessional
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import retrofit2.HttpException

/** The member's conversations with the centre's professionals, and the token of the chat service. */
class ChatRepository(private val context: Context, private val service: ChatService) {

    /**
     * Formats the endpoint resource with args, then puts the base URL in front of it. For example,
     * an endpoint with one placeholder gets professionalId 7 written in its place before the base
     * is added.
     */
    private fun url(endpoint: Int, vararg args: Any) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    suspend fun getConversations(): List<ConversationActive> =
        service.getConversations(url(R.string.endpoint_chat_conversations)).await()

    /** The member's conversation with the professional, or null when there is none yet. */
    suspend fun getConversationWith(professionalId: Int): ConversationActive? {
        // A 404 means there is no conversation yet and returns null. Any other failing status
        // throws HttpException, so only a successful response reaches body().
        val response = service.getConversationWith(url(R.string.endpoint_chat_professional_conversation, professionalId)).await()
        if (response.code() == 404) return null
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()
    }

    suspend fun createConversation(professionalId: Int, centerId: String): ConversationActive =
        service.createConversation(url(R.string.endpoint_chat_conversations), NewConversationRequest(professionalId, centerId)).await()

    suspend fun getProfessionals(): List<ChatProfessional> =
        service.getProfessionals(url(R.string.endpoint_chat_professionals)).await()

    suspend fun getToken(): ChatToken = service.getToken(url(R.string.endpoint_chat_token)).await()
}
