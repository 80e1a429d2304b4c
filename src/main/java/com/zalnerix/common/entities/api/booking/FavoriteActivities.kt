package com.zalnerix.common.entities.api.booking

/** The activities that the member marked as favourite, by id. */
data class FavoriteActivities(
    val idActivities: List<Int>
)
