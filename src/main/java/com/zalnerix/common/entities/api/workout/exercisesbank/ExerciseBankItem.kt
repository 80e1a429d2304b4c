package com.zalnerix.common.entities.api.workout.exercisesbank

import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonCreator
import com.zalnerix.common.entities.uimodel.workout.workoutlist.JsonParcelable

/**
 * An exercise of the centre's bank; [idTypeObjetive] is its kind (5 strength, 6 cardio, 7 mobility,
 * 8 swimming). The picked ones go back to the workout as an intent extra.
 */
data class ExerciseBankItem(
    val id: Int = 0,
    val title: String = "",
    val description: String? = null,
    val image: ExerciseImage = ExerciseImage(),
    val imageSecondary: ExerciseImage? = null,
    val urlVideoEmbedded: String? = null,
    val urlVideoCustomEmbedded: String? = null,
    val idTypeObjetive: Int = 0,
    val idGroupMuscle: Int = 0,
    val groupMuscle: String? = null,
    val groupMuscleSet: String? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = JsonCreator(ExerciseBankItem::class.java)
    }
}

data class ExerciseImage(val url: String = "")
