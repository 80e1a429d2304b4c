package com.zalnerix.common.entities.api.training.sessions

/** The member's routine: its goal, and its sessions in order. */
data class SessionResume(
    val memberWorkoutResume: MemberWorkoutResume,
    val memberWorkoutSessions: List<MemberWorkoutSession>
)

/** The routine's goal and its picture, and how many of its sessions are done of how many. */
data class MemberWorkoutResume(
    val goal: String?,
    val urlImageGoal: String?,
    val countValidatedSessions: Int = 0,
    val countTotalSessions: Int = 0
)

/**
 * One session of the routine: its number, week and day; numberSessionGlobal is the member's
 * current session (counted from 1), sessionState 0 for a session still to do, 1 done.
 */
data class MemberWorkoutSession(
    val numberSession: Int,
    val numberSessionWeek: Int,
    val numberSessionDay: Int,
    val numberSessionGlobal: Int?,
    val sessionState: Int
)
