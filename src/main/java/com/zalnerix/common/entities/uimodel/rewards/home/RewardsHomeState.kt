package com.zalnerix.common.entities.uimodel.rewards.home

/** The member's rewards: points, ambassador link, the requested rewards and the tutorial's state. */
data class RewardsHomeState(
    val loading: Boolean = false,
    val points: String = "0",
    val urlAmbassador: String = "",
    val listRedeem: List<RedeemViewData> = emptyList(),
    val tutorialDone: Boolean = false
)
