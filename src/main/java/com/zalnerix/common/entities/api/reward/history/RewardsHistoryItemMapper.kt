/*
 * Maps an API reward history entry to the UI model, copying its text fields and points and turning
 * the numeric type into a positive flag.
 */
@file:JvmName("RewardsHistoryItemKt")

package com.zalnerix.common.entities.api.reward.history

import com.zalnerix.common.entities.uimodel.rewards.RewardHistory

fun RewardsHistoryItem.toRewardHistory(): RewardHistory {
    // idMember is not carried over; type 0, 1 or 2 gives isPositive true, while any other value,
    // such as 3 or -1, gives false.
    return RewardHistory(
        reason = reason,
        dateAction = dateAction,
        points = points,
        observation = observation,
        staffAction = staffAction,
        isPositive = this.type == 0 || this.type == 1 || this.type == 2,
    )
}
