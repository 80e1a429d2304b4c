package com.zalnerix.common.entities.api.healthtest.flexibility

import com.zalnerix.common.entities.api.healthtest.SingleLegend

/** The member's flexibility tests (centimetres reached), the newest first, with the categories. */
data class FlexibilityTestData(
    val tests: List<FlexibilityTestItem>,
    val legend: SingleLegend
)

data class FlexibilityTestItem(
    val date: String,
    val centimeters: Double
)
