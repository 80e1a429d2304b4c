package com.zalnerix.common.entities.api.health

/**
 * A weighing the member enters by hand: the date (yyyy-MM-dd), the weight and muscle mass (kg),
 * the body fat (%) and the visceral fat; the height (cm) and the optional values are 0 when left
 * empty.
 */
data class ManualWeightRequest(
    val date: String,
    val height: Int,
    val weight: Double,
    val massFat: Double,
    val adiposity: Double,
    val massMuscle: Double
)
