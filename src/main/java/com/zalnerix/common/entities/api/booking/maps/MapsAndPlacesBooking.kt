package com.zalnerix.common.entities.api.booking.maps

/** The map of the room of a class, with each place's state for that class. */
data class MapsAndPlacesBooking(
    val idSchedule: Int,
    val bookingPlaceMap: BookingPlaceMap
)
