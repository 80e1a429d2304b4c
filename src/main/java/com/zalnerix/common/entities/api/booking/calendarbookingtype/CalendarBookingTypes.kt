package com.zalnerix.common.entities.api.booking.calendarbookingtype

/** The centre's groups of activities, each with its translated names. */
class CalendarBookingTypes : ArrayList<CalendarBookingTypeItem>()
