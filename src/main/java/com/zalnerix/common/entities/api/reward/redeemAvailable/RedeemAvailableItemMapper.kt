/*
 * Converts an available reward from the API into the redeem product shown in the UI, renaming
 * fields and filling in a photo.
 */
@file:JvmName("RedeemAvailableItemKt")

package com.zalnerix.common.entities.api.reward.redeemAvailable

import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct

fun RedeemAvailableItem.toRewardRedeemProduct(): RewardRedeemProduct {
    // isVisible, mustHiddenWhenZeroUnit and typeReceiver are dropped; a null, empty or
    // whitespace-only url all take the default photo.
    return RewardRedeemProduct(
        idRedeem = id,
        title = name,
        points = pointsRequired,
        units = amoutOfUnits,
        description = description,
        // imagen por defecto cuando la recompensa no tiene url
        photo = if (imageReward.url.isNullOrBlank()) "https://images.example/tasks/no-photo.jpg" else imageReward.url
    )
}
