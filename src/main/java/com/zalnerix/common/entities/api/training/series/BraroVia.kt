package com.zalnerix.common.entities.api.training.series

/**
 * One series of an exercise as performed: when (UTC, "yyyy-MM-dd'T'HH:mm:ss'Z'"), its distance,
 * duration and rest in seconds, load in percent, weight in kg, repetitions and pulse.
 */
data class BraroVia(
    var datePerformed: String,
    var distance: Int,
    var duration: Int,
    val id: Int,
    val idDetail: Int,
    var load: Int,
    var weight: Double,
    var numberRepetition: String,
    val numberSeries: Int,
    val pulse: Int,
    var rest: Int,
    val rhythm: Int
)

/** An exercise's series in order. */
class BraroViaList : ArrayList<BraroVia>()

/** An exercise's series with the member's observation. */
data class BraroViaData(
    var observation: String?,
    val memberWorkoutDetails: BraroViaList
)
