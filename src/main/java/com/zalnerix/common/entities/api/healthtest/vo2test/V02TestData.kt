package com.zalnerix.common.entities.api.healthtest.vo2test

/** The member's VO2 max tests, the newest first. */
class V02TestData : ArrayList<Vo2TestItem>()

/** One VO2 max test: when, and the value (ml/kg/min). */
data class Vo2TestItem(
    val date: String,
    val vo2: Double
)
