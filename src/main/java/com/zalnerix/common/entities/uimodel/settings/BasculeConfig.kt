package com.zalnerix.common.entities.uimodel.settings

/** The member's data the scale's body composition needs: birth date (yyyy-MM-dd), height (cm), gender, activity level. */
data class BasculeConfig(
    val birthdate: String,
    val height: Int,
    val gender: Int,
    val activityLevel: Int
)
