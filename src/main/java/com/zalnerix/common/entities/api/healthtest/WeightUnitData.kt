package com.zalnerix.common.entities.api.healthtest

/**
 * One weighing of the member's history, as the server keeps it: when (UTC), the values, the
 * scale's raw values (JSON; empty when there are none) and how it was taken (5 and 7: on a scale).
 */
data class WeightUnitData(
    val id: Int,
    val dateScaleUTC: String,
    val weight: Double,
    val massFat: Double,
    val massMuscle: Double,
    val adiposity: Double,
    val massBone: Double,
    val water: Double,
    val tmd: Double,
    val imc: Double,
    val scaleJSON: String,
    val weighingType: Int
)
