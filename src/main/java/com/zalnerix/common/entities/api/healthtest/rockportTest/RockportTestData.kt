package com.zalnerix.common.entities.api.healthtest.rockportTest

import com.zalnerix.common.entities.api.healthtest.SingleLegend

/** The member's Rockport walking tests (VO2max), the newest first, with the categories. */
data class RockportTestData(
    val tests: List<RockportTestItem>,
    val legend: SingleLegend
)

data class RockportTestItem(
    val date: String,
    val vo2max: Double
)
