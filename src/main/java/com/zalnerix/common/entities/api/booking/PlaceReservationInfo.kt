package com.zalnerix.common.entities.api.booking

/** A place of a class's room: its number and whether it is free, taken or the member's. */
data class PlaceReservationInfo(val numberPlace: Int, var state: PlaceReservationState)
