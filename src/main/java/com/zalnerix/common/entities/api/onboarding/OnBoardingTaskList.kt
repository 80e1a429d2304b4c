package com.zalnerix.common.entities.api.onboarding

/** The induction assistant's tasks for a new member. */
class OnBoardingTaskList : ArrayList<OnBoardingTask>()

/** One task of the induction: what to do and whether it is done. */
data class OnBoardingTask(
    val id: Int,
    val title: String?,
    val isDone: Boolean
) : java.io.Serializable
