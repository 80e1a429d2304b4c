package chat

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.chat.ChatProfessional
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import kotlinx.coroutines.launch

/** The chat tab: the member's conversations. */
class MyChatViewModel(private val repository: ChatRepository) : ViewModel() {

    val conversations = MutableLiveData<List<ConversationActive>>()

    fun load() {
        viewModelScope.launch {
            try {
                conversations.value = repository.getConversations()
            } catch (e: Exception) {
                Analytics.logException(e, null)
            }
        }
    }
}

/**
 * The professionals a member may start a conversation with. [conversationResult] tells whether
 * the request went through and the conversation with the professional (null when there is none
 * yet: then one is created and told the same way).
 */
class ProfessionalForNewChatViewModel(private val repository: ChatRepository) : ViewModel() {

    val professionals = MutableLiveData<List<ChatProfessional>>()
    val conversationResult = MutableLiveData<Pair<Boolean, ConversationActive?>>()

    fun loadProfessionals() {
        viewModelScope.launch {
            try {
                professionals.value = repository.getProfessionals()
            } catch (e: Exception) {
                Analytics.logException(e, null)
            }
        }
    }

    fun checkConversation(professionalId: Int) {
        viewModelScope.launch {
            conversationResult.value = try {
                Pair(true, repository.getConversationWith(professionalId))
            } catch (e: Exception) {
                Analytics.logException(e, null)
                Pair(false, null)
            }
        }
    }

    fun createConversation(professionalId: Int, centerId: String) {
        viewModelScope.launch {
            conversationResult.value = try {
                Pair(true, repository.createConversation(professionalId, centerId))
            } catch (e: Exception) {
                Analytics.logException(e, null)
                Pair(false, null)
            }
        }
    }
}
