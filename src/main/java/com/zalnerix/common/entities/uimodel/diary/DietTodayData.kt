package com.zalnerix.common.entities.uimodel.diary

import com.zalnerix.common.entities.api.diet.Intake
import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonCreator
import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonParcelable

/**
 * The member's diet for today as the centre's server answers it; [codeError] is set when there
 * is none (6004: the member has no diet). It travels to the diet screen as an extra.
 */
data class DietTodayData(
    val codeError: Int?,
    val name: String? = null,
    val intakes: List<Intake>? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = JsonCreator(DietTodayData::class.java)
    }
}
