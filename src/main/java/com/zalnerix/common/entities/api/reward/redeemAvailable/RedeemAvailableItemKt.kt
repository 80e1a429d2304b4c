@file:JvmName("RedeemAvailableItemKt")

package com.zalnerix.common.entities.api.reward.redeemAvailable

import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct

fun RedeemAvailableItem.toRewardRedeemProduct(): RewardRedeemProduct {
    // A null, empty or whitespace-only image url is replaced by the fixed placeholder image url.
    return RewardRedeemProduct(
        id = id,
        name = name,
        pointsRequired = pointsRequired,
        amoutOfUnits = amoutOfUnits,
        description = description,
        // imagen por defecto cuando la recompensa no tiene url
        imageReward = if (imageReward.url.isNullOrBlank()) "https://images.example/tasks/no-photo.jpg" else imageReward.url
    )
}
