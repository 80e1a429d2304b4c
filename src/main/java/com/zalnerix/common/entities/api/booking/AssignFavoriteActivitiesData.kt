package com.zalnerix.common.entities.api.booking

/** The answer to marking or unmarking an activity as favourite: whether it is one now. */
data class AssignFavoriteActivitiesData(
    val idActivity: Int,
    val isFavorite: Boolean
)
