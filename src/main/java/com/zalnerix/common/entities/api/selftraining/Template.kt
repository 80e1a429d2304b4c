package com.zalnerix.common.entities.api.selftraining

/** A routine template of an objective. */
data class Template(
    val description: String?
)
