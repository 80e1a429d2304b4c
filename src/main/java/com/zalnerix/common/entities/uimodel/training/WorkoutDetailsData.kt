package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.Exercise

/** An exercise whose series are opened from a list, with what the series screen may do. */
data class WorkoutDetailsData(
    val exercise: Exercise,
    val title: String,
    val areTeacherActionsEnabled: Boolean,
    val isEditable: Boolean,
    val isNotificationEnabled: Boolean
)
