package com.zalnerix.common.entities.api.register.centers

import java.io.Serializable

/** The centre a new member signs up in, as its server gives it before anyone is logged in. */
data class CenterRegisterInfo(
    val id: Int,
    val name: String,
    val isImperialMetric: Boolean,
    val publicLOPDUrl: String
) : Serializable
