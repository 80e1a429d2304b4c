package questionnaire

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginRepository
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.questionnaire.AnswersNormalQuestionnaire
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.common.entities.uimodel.questionnaires.QuestionnaireQuestion
import kotlinx.coroutines.launch

/** The member's questionnaires, the questions of the one open, its answers and their sending. */
class QuestionnaireViewModel(
    private val repository: QuestionnaireRepository,
    private val loginRepository: LoginRepository
) : ViewModel() {

    val questionnaires = MutableLiveData<List<StateQuestionnaireItem>>()
    val questions = MutableLiveData<List<QuestionnaireQuestion>>()

    /** The answer to each question, by its id. */
    val answers = LinkedHashMap<Int, String>()

    /** The result of the last sending, null before the first one. */
    val sent = MutableLiveData<ApiResult<*>?>()

    fun loadQuestionnaires() {
        viewModelScope.launch {
            val result = repository.getQuestionnaires()
            questionnaires.value = if (result is ApiResult.Success) result.data else emptyList()
        }
    }

    fun loadQuestions(idQuestionnaire: Int) {
        viewModelScope.launch {
            val result = repository.getQuestions(idQuestionnaire)
            questions.value = if (result is ApiResult.Success) result.data else emptyList()
        }
    }

    /** Sends the answers of [questionnaire], one per question in the questions' order. */
    fun send(questionnaire: StateQuestionnaireItem) {
        val responses = ArrayList(questions.value.orEmpty().mapNotNull { q -> answers[q.idQuestion]?.let { FormMapper.FormResponse(q.idQuestion, it) } })
        viewModelScope.launch {
            sent.value = repository.sendAnswers(
                AnswersNormalQuestionnaire(
                    idQuestionnaire = questionnaire.idQuestionnaire,
                    idMember = loginRepository.getUserId().toInt(),
                    memberResponses = responses
                )
            )
        }
    }
}
