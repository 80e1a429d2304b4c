/*
 * Retrofit questionnaire calls, each taking a full URL.
 */
package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.questionnaire.AnswersNormalQuestionnaire
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import com.zalnerix.common.entities.uimodel.questionnaires.QuestionnaireQuestion
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The member's questionnaires, their questions and the answers that go back. */
interface QuestionnaireService {
	/**
	 * Fetches the questionnaire list with each questionnaire's state.
	 */
	@GET
	fun getQuestionnaires(@Url url: String): Deferred<List<StateQuestionnaireItem>>

	/**
	 * The questions of one questionnaire, chosen by the URL.
	 */
	@GET
	fun getQuestions(@Url url: String): Deferred<List<QuestionnaireQuestion>>

	/**
	 * Answers go as AnswersNormalQuestionnaire, and the reply is raw JsonObject.
	 */
	@POST
	fun sendAnswers(@Url url: String, @Body params: AnswersNormalQuestionnaire): Deferred<JsonObject>
}
