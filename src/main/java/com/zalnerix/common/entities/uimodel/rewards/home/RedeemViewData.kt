package com.zalnerix.common.entities.uimodel.rewards.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A reward the member requested ([idRewardRedeem]) of the reward [idRedeem], on [date] (UTC). */
@Parcelize
data class RedeemViewData(
    val idRewardRedeem: String,
    val idRedeem: String,
    val name: String,
    val description: String,
    val photo: String,
    val points: Int,
    val date: String
) : Parcelable
