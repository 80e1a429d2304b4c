package com.zalnerix.common.entities.api.training.historical

import java.io.Serializable

/** A series of an exercise as done on a past day, with the day's observation. */
data class HistoricalSession(
    val dateCompleted: String,
    val distance: Int,
    val duration: Int,
    val id: Int,
    val idDetail: Int,
    val load: Int,
    val weight: Double,
    val numberRepetition: String,
    val numberSeries: Int,
    val pulse: Int,
    val rest: Int,
    val rhythm: Int,
    val idWorkoutHeader: Int,
    val observation: String?
) : Serializable
