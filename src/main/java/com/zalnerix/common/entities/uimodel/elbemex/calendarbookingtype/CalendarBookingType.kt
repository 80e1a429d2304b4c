package com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype

/** A group of activities that the timetable can be filtered by. */
data class CalendarBookingType(
    val id: Int,
    val name: String
)

/** An activity that the timetable can be filtered by. */
data class ActivityFilterType(
    val id: Int,
    val name: String
)
