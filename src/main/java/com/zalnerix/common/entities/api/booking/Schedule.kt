package com.zalnerix.common.entities.api.booking

/**
 * One class of the centre's timetable: its activity, start and end ("yyyy-MM-dd'T'HH:mm:ss", the
 * centre's time), room and instructor, how many places are left, and what the member has in it
 * (a booking with its place, or a place in the waiting list). [hasMap]: the member picks a place
 * of the room's map when booking.
 */
data class Schedule(
    val id: Int,
    val idActivity: Int,
    val idGroupActivity: Int,
    val name: String,
    val startDate: String,
    val endDate: String,
    val room: String?,
    val staff: Staff?,
    val capacity: Int,
    val freePlaces: Int,
    val hasMap: Boolean,
    val isBooked: Boolean,
    val idPlace: String?,
    val waitingListPosition: Int?,
    val scheduleAccess: ScheduleAccess?
) {
    var bookingPlaceMap: com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap? = null
    var places: ArrayList<Any?>? = null
}
