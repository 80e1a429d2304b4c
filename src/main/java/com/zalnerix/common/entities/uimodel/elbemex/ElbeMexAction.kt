package com.zalnerix.common.entities.uimodel.elbemex

/** Where the booking screen opens: the timetable, or the member's reservations. */
enum class ElbeMexAction {
    TIMETABLE,
    MY_RESERVATIONS
}
