package com.zalnerix.common.entities.api.training.workout

import com.zalnerix.common.entities.api.training.Session

/** A routine with its goal's pictures and description, and its sessions. */
data class RoutineSession(
    val imageGoalBackground: String?,
    val urlImageGoalBackground: String?,
    val objetiveDescription: String?,
    val sessions: List<Session>
)
