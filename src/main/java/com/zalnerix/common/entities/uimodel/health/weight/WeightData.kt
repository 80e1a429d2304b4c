package com.zalnerix.common.entities.uimodel.health.weight

import java.io.Serializable

/**
 * A weighing on the Bluetooth scale: the weight (kg), what the scale measured and the body
 * composition it worked out (0 when it took only the weight), and when (UTC).
 */
data class WeightData(
    val weight: Float,
    val impedance: Float = 0f,
    val resistance: Float = 0f,
    val muscleMass: Float = 0f,
    val percentageWater: Float = 0f,
    val calories: Float = 0f,
    val boneMass: Float = 0f,
    val bodyFat: Float = 0f,
    val basalMetabolism: Float = 0f,
    val adiposity: Float = 0f,
    val proteins: Float = 0f,
    val date: String = "",
    val imc: Float = 0f
) : Serializable
