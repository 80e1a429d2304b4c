package com.zalnerix.common.entities.api.diet

import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonCreator
import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonParcelable

/**
 * The member's diet as its screen shows it: the menu (null when the member has none) and the
 * day it shows, 0 a training day's diet, else a rest day's.
 */
data class DietViewData(
    val menuDiet: MenuDiet?,
    val dietPosition: Int
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = JsonCreator(DietViewData::class.java)
    }
}

/** The diet's menu of [date] (yyyy-MM-dd): the dietitian's observation and the two days' diets. */
data class MenuDiet(
    val date: String,
    val observation: String?,
    val workoutDiet: DietDay,
    val restDiet: DietDay
)

/** One day's diet: its name, its calories and its intakes. */
data class DietDay(
    val name: String?,
    val kcal: Int,
    val intakes: List<Intake>
)
