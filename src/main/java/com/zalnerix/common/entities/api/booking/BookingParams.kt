package com.zalnerix.common.entities.api.booking

/** A booking of a class, with the place of the room's map that the member picked (if any). */
data class BookingParams(
    val idSchedule: Int,
    val idPlace: String?
)
