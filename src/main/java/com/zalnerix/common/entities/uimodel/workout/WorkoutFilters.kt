package com.zalnerix.common.entities.uimodel.workout

import androidx.annotation.StringRes
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonCreator
import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonParcelable

/** What the library lists: everything, the workouts, or the workouts of the chosen tags. */
enum class WorkoutType(val id: Int, @StringRes val typeName: Int) {
    ALL(0, R.string.txt_workout_type_all),
    WORKOUT(1, R.string.txt_workout_type_workout),
    FILTER_TAGS(2, R.string.txt_workout_type_routine)
}

/** A fitness goal that the centre's routines are grouped by. */
data class FitnessObjective(val id: Int = 0, val name: String = "")

/** The filters chosen: the types, the tags and the goals (by id). */
data class FiltersSelected(
    val workoutType: List<WorkoutType> = emptyList(),
    val tagsSelected: List<TagItem> = emptyList(),
    val objectiveRoutineSelected: List<Int> = emptyList()
) : JsonParcelable() {
    fun isEmpty(): Boolean = workoutType.isEmpty() && tagsSelected.isEmpty() && objectiveRoutineSelected.isEmpty()

    companion object {
        @JvmField
        val CREATOR = JsonCreator(FiltersSelected::class.java)
    }
}

/** The goals the filter offers and what is chosen now; it travels to the filter screen as an extra. */
data class FilterConfigData(
    val objectiveRoutine: List<FitnessObjective> = emptyList(),
    val filterSelected: FiltersSelected = FiltersSelected()
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = JsonCreator(FilterConfigData::class.java)
    }
}
