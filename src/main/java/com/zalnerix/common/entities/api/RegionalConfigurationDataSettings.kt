package com.zalnerix.common.entities.api

/**
 * The units that the member's centre shows weights, heights and distances in, with their labels,
 * and its date pattern.
 */
data class RegionalConfigurationDataSettings(
    val measurementSystem: String = "metric",
    val kilogramsText: String = "kg",
    val centimetersText: String = "cm",
    val metersText: String = "m",
    val kilometersText: String = "km",
    val distanceText: String = "km",
    val metersTextAlternative: String = "m",
    val date: String = "dd/MM/yyyy"
) {
    companion object {
        /** The labels of the imperial or of the metric system. */
        fun of(imperial: Boolean) = if (imperial) {
            RegionalConfigurationDataSettings("imperial", "lb", "in", "yd", "mi", "mi", "mi", "MM/dd/yyyy")
        } else {
            RegionalConfigurationDataSettings()
        }
    }
}
