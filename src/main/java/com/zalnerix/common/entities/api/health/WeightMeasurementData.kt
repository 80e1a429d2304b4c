package com.zalnerix.common.entities.api.health

/** A weighing on the Bluetooth scale as the server keeps it; the date is UTC. */
data class WeightMeasurementData(
    val weight: Float,
    val boneMass: Float,
    val bmi: Float,
    val muscleMass: Float,
    val percentageWater: Float,
    val calories: Float,
    val bodyFat: Float,
    val adiposity: Float,
    val basalMetabolism: Float,
    val date: String,
    val description: String
)
