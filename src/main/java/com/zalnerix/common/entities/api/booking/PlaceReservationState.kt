package com.zalnerix.common.entities.api.booking

/** The state of a place of a room's map, by the server's id. */
enum class PlaceReservationState(val id: Int) {
    FREE_PLACE(0),
    OCCUPIED_PLACE(1),
    YOUR_PLACE(2);

    companion object {
        /** An unknown id reads as free. */
        fun getType(id: Int): PlaceReservationState = values().firstOrNull { it.id == id } ?: FREE_PLACE
    }
}
