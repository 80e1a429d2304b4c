package com.zalnerix.common.entities.api.booking

/** The centre's timetable of one day. */
data class CalendarData(
    val date: String,
    val schedules: List<Schedule>
)
