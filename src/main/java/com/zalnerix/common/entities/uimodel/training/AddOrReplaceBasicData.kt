package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.Exercise
import java.io.Serializable

/**
 * Where an exercise is added or replaced: the session (its workout header, week and day), the
 * part of it and, to replace one, the exercise.
 */
data class AddOrReplaceBasicData(
    val idWorkoutHeader: Int,
    val idPartWorkout: Int,
    val sessionDay: Int,
    val sessionWeek: Int,
    val exercise: Exercise? = null
) : Serializable
