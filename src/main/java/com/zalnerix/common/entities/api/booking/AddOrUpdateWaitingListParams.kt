package com.zalnerix.common.entities.api.booking

/** Joins the waiting list of a full class. */
data class AddOrUpdateWaitingListParams(
    val idSchedule: Int
)
