package com.zalnerix.common.entities.uimodel.inductionAssistant

import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import java.io.Serializable

/**
 * What the induction assistant opens with: whether it comes from the new member's induction form,
 * its title, and the tasks already had.
 */
data class InductionAssistantConfigData(
    val fromInduction: Boolean = false,
    val title: String? = null,
    val tasks: OnBoardingTaskList? = null
) : Serializable
