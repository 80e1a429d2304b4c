package com.zalnerix.common.entities.uimodel.workout

import com.zalnerix.common.entities.api.workout.tags.TagItem

/** A card of the self-assigned library: a workout or a routine. */
abstract class SelfAssignedListItem {
    abstract val image: String?
}

/** A workout of the library: one the centre offers as a template, or one of the member's own ([idWorkout]). */
data class SelfAssignedWorkout(
    val id: String = "",
    val idWorkout: String? = null,
    val name: String = "",
    override val image: String? = null,
    val isFavorite: Boolean = false,
    val tags: List<TagItem> = emptyList()
) : SelfAssignedListItem()

/** A routine of the library, under its fitness goal. */
data class SelfAssignedRoutine(
    val id: Int = 0,
    val name: String = "",
    override val image: String? = null,
    val isFavorite: Boolean = false,
    val objective: FitnessObjective = FitnessObjective()
) : SelfAssignedListItem()

/** The library: the centre's workouts, its routines by goal, and the member's own workouts. */
data class SelfAssignedListData(
    val workouts: List<SelfAssignedWorkout> = emptyList(),
    val routines: Map<FitnessObjective, ArrayList<SelfAssignedRoutine>> = emptyMap(),
    val myWorkouts: List<SelfAssignedWorkout> = emptyList()
) {
    fun isEmpty(): Boolean = workouts.isEmpty() && routines.isEmpty() && myWorkouts.isEmpty()
}
