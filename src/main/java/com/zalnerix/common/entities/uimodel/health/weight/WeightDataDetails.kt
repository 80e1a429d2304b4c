package com.zalnerix.common.entities.uimodel.health.weight

/** One measure of a weighing as the details list shows it: which, and its value with its unit. */
data class WeightDataDetails(
    val type: WeightDataDetailsType,
    val value: String
)
