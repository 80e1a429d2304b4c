package com.zalnerix.common.entities.api.polls

/**
 * A poll the centre asks the member: [typePoll] 0 is a custom poll of [questions], 32 and 33 rate a
 * class or a service ([infoDetail], one question of five star answers), 35 the centre
 * ([scoreQuestionCollection], a score from 0 to 10).
 */
data class PollDataItem(
    val idPoll: Int,
    val typePoll: Int,
    val title: String?,
    val questions: List<Question>,
    val scoreQuestionCollection: List<Question>,
    val infoDetail: PollInfo
)

/** A question and the answers it offers; a star answer's [Answer.icon] is its number of stars. */
data class Question(val idQuestion: Int, val question: String, val answers: List<Answer>)

data class Answer(val idAnswer: Int, val answer: String, val icon: Int)

/** The class or service that a poll of type 32 or 33 asks about (dates in UTC). */
data class PollInfo(val name: String, val dateStart: String, val dateEnd: String, val roomName: String, val staff: String)

/** One answer: the answer picked ([answerId]) or written ([responseOpt]) for the question. */
data class QuestionAndAnswer(val responseOpt: String = "", val answerId: Int? = null, val questionId: Int)

/** The answers to the poll [idPoll] that go to the centre. */
data class ParamsAnswerPoll(val idPoll: Int, val questionAndAnswers: ArrayList<QuestionAndAnswer>)

/** A row of a poll's class or service: its [info] and what it is. */
data class PollInfoDetail(val info: String, val type: PollInfoDetailType)
