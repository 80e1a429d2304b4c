package com.zalnerix.common.entities.uimodel.workout.workoutlist

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto

/** One row of a workout: a block, an exercise or a super-series, kept in [order]. */
abstract class WorkoutItem : JsonParcelable() {
    abstract val type: WorkoutItemType
    abstract var order: Int
    abstract var name: String?

    /** The row as the server's workout detail holds it. */
    fun toWorkoutBlockDetail(): WorkoutBlockDetail = when (this) {
        is WorkoutExerciseItem -> WorkoutBlockDetail(exercise = this)
        is WorkoutSuperSerieItem -> WorkoutBlockDetail(superSerie = this)
        else -> WorkoutBlockDetail(block = this as WorkoutBlockItem)
    }
}

/** A named block that groups the rows after it. */
data class WorkoutBlockItem(
    var id: Int? = null,
    override var order: Int = 0,
    override var name: String? = null
) : WorkoutItem() {
    override val type: WorkoutItemType get() = WorkoutItemType.HEADER

    companion object {
        @JvmField
        val CREATOR = JsonCreator(WorkoutBlockItem::class.java)
    }
}

/** One series of an exercise: its volume, intensity and effort, each with its unit. */
data class WorkoutSeries(
    var id: Int? = null,
    var idWorkoutExercise: Int? = null,
    var numberSerie: Int = 1,
    var volumenValue: String? = null,
    var volumenType: WorkoutVolumenType? = null,
    var intensityValue: String? = null,
    var intensityType: WorkoutIntensityType? = null,
    var effortValue: String? = null,
    var effortType: WorkoutEffortType? = null,
    var state: StateExercise = StateExercise.PENDING
)

/** An exercise of a workout with its series; inside a super-series its type says so. */
data class WorkoutExerciseItem(
    var id: Int? = null,
    var idExercise: Int = 0,
    var idWorkoutSuperSerie: Int? = null,
    override var order: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var image: String? = null,
    var imageThumbnail: String? = null,
    var video: String? = null,
    var videoEmbedded: String? = null,
    var typeWorkout: Int = 0,
    var restTime: Int = 0,
    var idMuscleGroup: Int = 0,
    var muscleGroup: String? = null,
    var muscleGroupSet: String? = null,
    var observationsStaff: String? = null,
    var observationsMember: String? = null,
    var state: StateExercise = StateExercise.PENDING,
    var cancellationReason: CancellationReasonExercise? = null,
    var series: ArrayList<WorkoutSeries> = arrayListOf(),
    override var type: WorkoutItemType = WorkoutItemType.EXERCISE
) : WorkoutItem() {
    override var name: String?
        get() = title
        set(value) {
            title = value
        }

    companion object {
        @JvmField
        val CREATOR = JsonCreator(WorkoutExerciseItem::class.java)
    }
}

/** Exercises done one after the other, [numberOfSeries] rounds with [restTime] seconds between. */
data class WorkoutSuperSerieItem(
    var id: Int? = null,
    override var order: Int = 0,
    override var name: String? = null,
    var numberOfSeries: Int = 1,
    var restTime: Int = 0,
    var exercises: ArrayList<WorkoutExerciseItem> = arrayListOf()
) : WorkoutItem() {
    override val type: WorkoutItemType get() = WorkoutItemType.SUPERSERIES

    companion object {
        @JvmField
        val CREATOR = JsonCreator(WorkoutSuperSerieItem::class.java)
    }
}

/** A workout as the screens show it: its data and its rows. */
data class WorkoutUiData(
    val id: String = "",
    val name: String = "",
    val description: String? = null,
    val urlImage: String? = null,
    val isFavorite: Boolean = false,
    val details: List<WorkoutItem> = emptyList()
)

/** The workout as the server takes it. */
fun WorkoutUiData.toWorkoutData(): WorkoutDataDto = WorkoutDataDto(
    idWorkout = id,
    name = name,
    description = description,
    urlImage = urlImage,
    isFavorite = isFavorite,
    details = details.map { it.toWorkoutBlockDetail() }
)
