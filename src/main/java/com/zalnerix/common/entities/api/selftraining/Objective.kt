package com.zalnerix.common.entities.api.selftraining

/** A training objective of the self-training templates, with its picture. */
data class Objective(
    val pictureUrl: String?
)
