package com.zalnerix.common.entities.uimodel.rewards

import com.proyecto.easyfitmx.R

/** Someone the member invited, and how far the invitation went. */
data class ReferralData(
    val nameReferral: String,
    val typeReferrals: TypeReferrals
)

/** The state of an invitation: its text, icon and icon colour. */
enum class TypeReferrals(val resourceText: Int, val resourceIcon: Int, val colorResource: Int) {
    PENDING(R.string.txt_referral_pending, R.drawable.ic_referral_pending, R.color.referral_pending),
    MEMBER(R.string.txt_referral_member, R.drawable.ic_referral_member, R.color.referral_member)
}
