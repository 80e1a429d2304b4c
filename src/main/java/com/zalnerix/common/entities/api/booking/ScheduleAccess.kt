/*
 * Immutable holder of schedule access and booking-release times, all kept as non-null strings.
 */
package com.zalnerix.common.entities.api.booking

data class ScheduleAccess(
    val endTimeAccess: String,
    val isBookingRelease: Boolean,
    val startTimeAccessWithBooking: String,
    val startTimeAccessWithOutBooking: String,
    val startTimeBookingRelease: String,
)
