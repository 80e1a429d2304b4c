package com.zalnerix.common.entities.api.workout

/** The server's answer to an assignment: [value] is the id of the workout it made for the member. */
data class AssignedWorkout(val value: String = "")
