package com.zalnerix.common.entities.uimodel.workout.workoutlist

import androidx.annotation.StringRes
import com.proyecto.easyfitmx.R

/** What a row of a workout is: a block header, an exercise, a super-series or one of its exercises. */
enum class WorkoutItemType { HEADER, EXERCISE, SUPERSERIES, EXERCISE_IN_SUPERSERIE }

/** Where an exercise or a series stands in the session. */
enum class StateExercise(val idStateExercise: Int) {
    PENDING(0), COMPLETED(1), CANCELED(2);

    /** The badge over the picture of a done or cancelled exercise; none while pending. */
    val iconResource: Int?
        get() = when (this) {
            COMPLETED -> R.drawable.ic_check
            CANCELED -> R.drawable.ic_close
            PENDING -> null
        }

    companion object {
        fun getType(id: Int?): StateExercise = values().firstOrNull { it.idStateExercise == id } ?: PENDING
    }
}

/** Why the member cancelled an exercise. */
enum class CancellationReasonExercise { TOO_DIFFICULT, DONT_UNDERSTAND, NOT_SUITABLE_FOR_ME }

/** The unit of a series' volume; the id is the constant's position. */
enum class WorkoutVolumenType(val idWorkoutVolumenType: Int, @StringRes val resourceString: Int, @StringRes val abbreviation: Int) {
    REPETITIONS(0, R.string.txt_repetitions_label, R.string.txt_repetitions_abbreviation),
    SECONDS(1, R.string.txt_seconds_label, R.string.txt_seconds_abbreviation),
    MINUTES(2, R.string.txt_minutes_label, R.string.txt_minutes_abbreviation),
    METERS(3, R.string.txt_meters_label, R.string.txt_meters_abbreviation),
    KILOMETERS(4, R.string.txt_kilometers_label, R.string.txt_kilometers_abbreviation),
    OTHER(5, R.string.txt_other_label, R.string.txt_other_label);

    companion object {
        fun getType(id: Int?): WorkoutVolumenType = values().firstOrNull { it.idWorkoutVolumenType == id } ?: OTHER
    }
}

/** The unit of a series' intensity; the id is the constant's position. */
enum class WorkoutIntensityType(val idWorkoutIntensityType: Int, @StringRes val resourceString: Int, @StringRes val abbreviation: Int) {
    KILOGRAMS(0, R.string.txt_kilograms_label, R.string.txt_kilograms_abbreviation),
    PERCENTAGE_RM(1, R.string.txt_percentage_rm_label, R.string.txt_percentage_rm_abbreviation),
    WATTS(2, R.string.txt_watts_label, R.string.txt_watts_abbreviation),
    HEART_RATE(3, R.string.txt_heart_rate_label, R.string.txt_heart_rate_abbreviation),
    LEVEL(4, R.string.txt_level_label, R.string.txt_level_label),
    SPEED(5, R.string.txt_speed_label, R.string.txt_speed_abbreviation),
    CADENCE(6, R.string.txt_cadence_label, R.string.txt_cadence_abbreviation),
    SLOPE(7, R.string.txt_slope_label, R.string.txt_slope_abbreviation),
    OTHER(8, R.string.txt_other_label, R.string.txt_other_label);

    companion object {
        fun getType(id: Int?): WorkoutIntensityType = values().firstOrNull { it.idWorkoutIntensityType == id } ?: OTHER
    }
}

/** How the effort of a series is measured; the id is the constant's position. */
enum class WorkoutEffortType(val idWorkoutEffortType: Int, @StringRes val resourceString: Int, @StringRes val abbreviation: Int) {
    REPS_IN_RESERVE(0, R.string.txt_reps_in_reserve_label, R.string.txt_reps_in_reserve_abbreviation),
    RATE_OF_PERCEIVE_EFFORT(1, R.string.txt_rate_of_perceived_effort_label, R.string.txt_rate_of_perceived_effort_abbreviation),
    VELOCITY_LOSS(2, R.string.txt_velocity_loss_label, R.string.txt_velocity_loss_abbreviation),
    OTHER(3, R.string.txt_other_label, R.string.txt_other_label);

    companion object {
        fun getType(id: Int?): WorkoutEffortType = values().firstOrNull { it.idWorkoutEffortType == id } ?: OTHER
    }
}
