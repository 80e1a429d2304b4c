package com.zalnerix.common.entities.api.diet

/** One intake of a day's diet: its amounts in grams, how it is made and whether it was validated. */
data class Intake(
    val name: String?,
    val proteins: Double,
    val hydratos: Double,
    val fats: Double,
    val making: String?,
    val isValidated: Boolean
)
