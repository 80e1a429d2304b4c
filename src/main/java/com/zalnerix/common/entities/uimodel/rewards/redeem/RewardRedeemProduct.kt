package com.zalnerix.common.entities.uimodel.rewards.redeem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A reward the member can request: its [points] and the [units] left. */
@Parcelize
data class RewardRedeemProduct(
    val idRedeem: String,
    val title: String,
    val points: Int,
    val units: Int,
    val description: String,
    val photo: String
) : Parcelable
