package com.zalnerix.common.entities.api.training.calendar

/**
 * A class or sport the member logs for a day: when (UTC, "yyyy-MM-dd'T'HH:mm:ss"), which one (by id, or by name for a sport not in the list),
 * how long in seconds, how far in metres, and the member's observation.
 */
data class RegisterActivityOrSportRequest(
    val dateCompleted: String,
    val idTypeWorkout: Int,
    val idActivity: Int?,
    val idSport: Int?,
    val workoutName: String,
    val duration: Int,
    val distance: Double,
    val observation: String
)
