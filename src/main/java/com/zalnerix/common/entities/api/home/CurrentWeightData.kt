package com.zalnerix.common.entities.api.home

/** The member's last weighing as the home tab shows it: the weight and the muscle and fat masses. */
data class CurrentWeightData(
    val weight: Double,
    val massMuscle: Double,
    val massFat: Double
)
