package com.zalnerix.common.entities.uimodel.rewards

/** One movement of the member's points, with the staff member who made it (blank: the app). */
data class RewardHistory(
    val reason: String,
    val dateAction: String,
    val points: Int,
    val observation: String,
    val staffAction: String?,
    val isPositive: Boolean
)
