/*
 * Bundles one member's FormMapper.FormResponse list for a questionnaire; every field is mutable
 * and id defaults to 0.
 */
package com.zalnerix.common.entities.api.questionnaire

import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

data class AnswersNormalQuestionnaire(
    var id: Int = 0,
    var idQuestionnaire: Int,
    var idMember: Int,
    var memberResponses: ArrayList<FormMapper.FormResponse>
)
