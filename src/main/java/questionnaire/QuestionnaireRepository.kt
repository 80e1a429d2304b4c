/*
 * Reads the member's questionnaire list and one questionnaire's questions, and posts the answers,
 * through QuestionnaireService. Each URL is the centre's base string followed by an endpoint
 * string, formatted with any arguments given. Each call goes through request, which returns an
 * ApiResult rather than throwing.
 */
package questionnaire

import android.content.Context
import api.QuestionnaireService
import com.google.gson.JsonObject
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.questionnaire.AnswersNormalQuestionnaire
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import com.zalnerix.common.entities.uimodel.questionnaires.QuestionnaireQuestion
import retrofit2.HttpException

/** The questionnaires the centre gives the member, from its server. */
class QuestionnaireRepository(private val context: Context, private val service: QuestionnaireService) {

    private fun url(endpoint: Int, vararg args: Any) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    suspend fun getQuestionnaires(): ApiResult<List<StateQuestionnaireItem>> = request {
        service.getQuestionnaires(url(R.string.endpoint_questionnaires)).await()
    }

    suspend fun getQuestions(idQuestionnaire: Int): ApiResult<List<QuestionnaireQuestion>> = request {
        // idQuestionnaire is the format argument of the endpoint string, so an id of 12 is written
        // where that string's placeholder stands.
        service.getQuestions(url(R.string.endpoint_questionnaire_questions, idQuestionnaire)).await()
    }

    suspend fun sendAnswers(answers: AnswersNormalQuestionnaire): ApiResult<JsonObject> = request {
        service.sendAnswers(url(R.string.endpoint_questionnaire_answers), answers).await()
    }

    private suspend fun <T> request(call: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(call())
    } catch (e: HttpException) {
        // HTTP errors keep their status code; any other exception gives a Failure with a null
        // code.
        ApiResult.Failure(e.code(), e)
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }
}
