package com.zalnerix.common.entities.api.healthtest.cooperTest

import com.zalnerix.common.entities.api.healthtest.SingleLegend

/** The member's Cooper tests (metres run in 12 minutes), the newest first, with the categories. */
data class CooperTestData(
    val tests: List<CooperTestItem>,
    val legend: SingleLegend
)

data class CooperTestItem(
    val date: String,
    val meters: Double
)
