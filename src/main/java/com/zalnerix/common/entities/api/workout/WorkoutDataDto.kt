package com.zalnerix.common.entities.api.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonCreator
import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonParcelable
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData

/** A workout as the server keeps it; [details] are its rows in order. */
data class WorkoutDataDto(
    val idWorkout: String? = null,
    val name: String = "",
    val description: String? = null,
    val public: Boolean = false,
    val isFavorite: Boolean = false,
    val urlImage: String? = null,
    val details: List<WorkoutBlockDetail> = emptyList()
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = JsonCreator(WorkoutDataDto::class.java)
    }
}

/** One row of a workout on the server: a block, an exercise or a super-series. */
data class WorkoutBlockDetail(
    val block: WorkoutBlockItem? = null,
    val exercise: WorkoutExerciseItem? = null,
    val superSerie: WorkoutSuperSerieItem? = null
)

/** The workout as the screens show it. */
fun WorkoutDataDto.toWorkoutUiData(): WorkoutUiData = WorkoutUiData(
    id = idWorkout ?: "",
    name = name,
    description = description,
    urlImage = urlImage,
    isFavorite = isFavorite,
    details = details.mapNotNull { it.exercise ?: it.superSerie ?: it.block }
)
