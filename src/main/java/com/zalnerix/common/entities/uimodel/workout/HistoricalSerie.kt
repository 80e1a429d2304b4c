package com.zalnerix.common.entities.uimodel.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/** A series of an exercise that the member did, as the server keeps it (the exercise history). */
data class HistoricalSerie(
    val dateCompleted: String = "",
    val numberSerie: Int = 1,
    val volumeValue: String = "0",
    val volumeType: WorkoutVolumenType = WorkoutVolumenType.OTHER,
    val intensityValue: String = "0",
    val intensityType: WorkoutIntensityType = WorkoutIntensityType.OTHER,
    val effortValue: String? = null,
    val effortType: WorkoutEffortType = WorkoutEffortType.OTHER
)
