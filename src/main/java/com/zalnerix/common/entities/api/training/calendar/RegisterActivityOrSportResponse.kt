/*
 * Holds one response record as a plain value; being a data class, it gets generated equals,
 * hashCode, copy and toString over all thirty-one properties.
 */
package com.zalnerix.common.entities.api.training.calendar

/**
 * Properties typed Any accept any non-null value, so readers must check or cast them before use;
 * every property is read-only and none is nullable.
 */
data class RegisterActivityOrSportResponse(
    val averageHeartRate: Any,
    val averageSpeed: Any,
    val avgHeartRate: Any,
    val caloriesConsumption: Int,
    val dateCompleted: String,
    val details: Any,
    val distance: Double,
    val distanceClimbed: Any,
    val duration: Int,
    val equipmentName: Any,
    val fcObjective: Any,
    val id: Int,
    val idActivity: Int,
    val idEquipment: Any,
    val idExercise: Any,
    val idMember: Int,
    val idPartWorkout: Int,
    val idSport: Any,
    val idSystemForeign: Int,
    val idTypeWorkout: Int,
    val idWorkoutDetails: Any,
    val maxHeartRate: Any,
    val minHeartRate: Any,
    val numberRepetition: Any,
    val numberSerie: Int,
    val observation: String,
    val restTime: Int,
    val rhythm: Any,
    val weight: Int,
    val weightDecimal: Double,
    val workoutName: Any
)
