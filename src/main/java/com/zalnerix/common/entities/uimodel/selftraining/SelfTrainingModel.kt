package com.zalnerix.common.entities.uimodel.selftraining

import com.zalnerix.common.entities.api.selftraining.Objective
import com.zalnerix.common.entities.api.selftraining.Template

/** The self-training screen's content: each objective with its routine templates. */
data class SelfTrainingModel(
    val templatesByObjective: List<Pair<Objective, List<Template>>>
)
