package com.zalnerix.common.entities.api.training

import java.io.Serializable

/** A session of the member's routine: its number, week and day, and its three parts' exercises. */
data class Session(
    val numberSession: Int = 0,
    val idWorkoutHeader: Int = 0,
    val numberSessionWeek: Int = 0,
    val numberSessionDay: Int = 0,
    val warmUpPart: List<Exercise> = emptyList(),
    val mainPart: List<Exercise> = emptyList(),
    val calmDownPart: List<Exercise> = emptyList()
) : Serializable
