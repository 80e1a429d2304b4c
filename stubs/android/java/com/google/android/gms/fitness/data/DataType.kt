package com.google.android.gms.fitness.data

/**
 * STAND-IN for Google Fit's DataType (see FitnessOptions): the data types the app asks for,
 * each with the scope group that grants it.
 */
class DataType private constructor(val name: String, internal val scopeGroup: String) {

    companion object {
        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", "activity")

        @JvmField
        val TYPE_CALORIES_EXPENDED = DataType("com.google.calories.expended", "activity")
    }
}
