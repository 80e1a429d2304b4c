package com.zalnerix.common.entities.uimodel.questionnaires

/** A questionnaire's form as the member fills it in. */
object FormMapper {
    /** The member's answer to the question [idQuestion]. */
    data class FormResponse(val idQuestion: Int, val response: String)
}

/** A question of a questionnaire: its [options] to pick from, or a written answer when it has none. */
data class QuestionnaireQuestion(val idQuestion: Int, val question: String, val options: List<String>)
