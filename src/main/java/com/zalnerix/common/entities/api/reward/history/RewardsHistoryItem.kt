package com.zalnerix.common.entities.api.reward.history

/**
 * One reward points movement; toRewardHistory turns type into its sign.
 */
data class RewardsHistoryItem(
    val dateAction: String,

    val idMember: String,

    val observation: String,

    // Puntaje en la recompensa
    val points: Int,

    val reason: String,

    val staffAction: String,

    // 0, 1 y 2 cuentan como movimientos positivos
    val type: Int
)
