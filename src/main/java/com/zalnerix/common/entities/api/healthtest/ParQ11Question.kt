package com.zalnerix.common.entities.api.healthtest

/** A question of the member's PAR-Q health questionnaire and the member's answer. */
data class ParQ11Question(
    val question: String,
    val answer: Boolean
)
