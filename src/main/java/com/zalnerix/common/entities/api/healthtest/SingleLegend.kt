package com.zalnerix.common.entities.api.healthtest

/** A test's table of categories: its header texts and each category with its range, in order. */
data class SingleLegend(
    val identifiers: List<String>,
    val categories: Map<String, String>
)
