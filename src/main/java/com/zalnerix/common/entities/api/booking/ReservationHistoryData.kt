package com.zalnerix.common.entities.api.booking

/** The member's classes to come: booked ones and places in waiting lists. */
data class ReservationHistoryData(
    val reservations: List<Schedule>
)
