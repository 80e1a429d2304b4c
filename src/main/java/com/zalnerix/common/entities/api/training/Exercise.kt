package com.zalnerix.common.entities.api.training

import java.io.Serializable

/**
 * One exercise of a training session as the server sends it: its kind of workout (5 to 7
 * strength and cardio with series, 13 a sport, others the centre's classes), its series,
 * repetitions, time and distance, its circuit, images and whether it was done or cancelled.
 */
data class Exercise(
    val idExerciseDetail: Int = 0,
    val idWorkoutHeader: Int = 0,
    val idPartWorkout: Int = 0,
    val idTypeWorkout: Int = 0,
    val exercise: String = "",
    var execution: String = "",
    val colorExecution: String = "",
    val isCircuit: Boolean = false,
    val idCircuit: Int = 0,
    val circuitLaps: Int = 0,
    val numberSerie: Int = 0,
    val numberRepetition: String? = null,
    val timeDuration: Int = 0,
    val distance: Int = 0,
    var isCompleted: Boolean = false,
    var dateValidation: String? = null,
    var dateCancelation: String? = null,
    val urlExercise: String? = null,
    val urlExerciseImageAlternative: String? = null,
    val urlExerciseImageSecondaryAlternative: String? = null,
    val exerciseDescription: String? = null,
    val idGroupMuscle: Int = 0,
    val groupMuscle: String? = null,
    val groupMuscleSet: String? = null,
    val observations: String? = null
) : Serializable
