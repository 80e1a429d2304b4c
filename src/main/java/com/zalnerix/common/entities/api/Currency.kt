package com.zalnerix.common.entities.api

/** The currency the centre's prices are in (its settings' currency). */
data class Currency(
    val symbol: String
)
