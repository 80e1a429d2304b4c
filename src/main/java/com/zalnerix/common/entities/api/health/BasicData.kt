package com.zalnerix.common.entities.api.health

/** The member's basic data that the weighings use: the height (cm, 0 unknown) and the birth date (yyyy-MM-dd). */
data class BasicData(
    val height: Double = 0.0,
    val birthDate: String? = null,
    val gender: Int = 0
)
