package com.zalnerix.common.entities.uimodel.workout

/** A session as the member saves it among their workouts: its name, favourite flag and photo (base64, or none). */
data class MyWorkoutTemplate(
    val name: String = "",
    val isFavorite: Boolean = false,
    val base64photo: String? = null
)
