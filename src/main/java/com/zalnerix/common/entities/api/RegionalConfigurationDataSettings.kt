package com.zalnerix.common.entities.api

/**
 * The centre's units and formats as the log-in brings them: the texts of its units (a centre that
 * measures in inches and pounds has other texts than "cm" and "kg") and its date pattern.
 */
data class RegionalConfigurationDataSettings(
    val kilogramsText: String = "kg",
    val centimetersText: String = "cm",
    val metersTextAlternative: String = "m",
    val date: String = "dd/MM/yyyy"
)
