/*
 * Retrofit chat calls, each taking a full URL from the caller and returning a Deferred to await.
 */
package api

import com.zalnerix.common.entities.api.chat.ChatToken
import com.zalnerix.common.entities.api.chat.NewConversationRequest
import com.zalnerix.common.entities.uimodel.chat.ChatProfessional
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ChatService {
    @GET
    fun getConversations(@Url url: String): Deferred<List<ConversationActive>>

    /**
     * Wrapped in Response, so the caller gets the HTTP status along with the body.
     */
    @GET
    fun getConversationWith(@Url url: String): Deferred<Response<ConversationActive>>

    /**
     * Sends the NewConversationRequest as the body and answers with the conversation created.
     */
    @POST
    fun createConversation(@Url url: String, @Body request: NewConversationRequest): Deferred<ConversationActive>

    @GET
    fun getProfessionals(@Url url: String): Deferred<List<ChatProfessional>>

    /**
     * Fetches the chat token as ChatToken.
     */
    @GET
    fun getToken(@Url url: String): Deferred<ChatToken>
}
