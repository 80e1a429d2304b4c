package com.zalnerix.common.entities.api.booking.maps

/**
 * A room's map: its grid, the places that can be booked ([positions]) and the instructor's spots
 * ([items]).
 */
data class BookingPlaceMap(
    val map: MapRoom,
    val positions: List<MapRoomBookingPosition>,
    val items: List<StaffMapPlacePosition>
)

/** The size of a room's grid. */
data class MapRoom(
    val numberRows: Int,
    val numberColumns: Int
)

/** A place that can be booked, at a cell of the grid; [state] is a PlaceReservationState id. */
data class MapRoomBookingPosition(
    val id: String,
    val name: String,
    val positionX: Int,
    val positionY: Int,
    val state: Int,
    val idCategoryMachine: Int,
    val isEnabled: Boolean
)

/** The instructor's spot at a cell of the grid. */
data class StaffMapPlacePosition(
    val positionX: Int,
    val positionY: Int
)
