package com.zalnerix.common.entities.api.polls

import com.proyecto.easyfitmx.R

/** The rows of a poll's class or service, with their label and icon. */
enum class PollInfoDetailType(val resourceString: Int, val resourceImage: Int) {
    POLL_INFO_DATE(R.string.txt_poll_info_date, R.drawable.ic_poll_date),
    POLL_INFO_DURATION(R.string.txt_poll_info_duration, R.drawable.ic_poll_duration),
    POLL_INFO_ROOM(R.string.txt_poll_info_room, R.drawable.ic_poll_room),
    POLL_INFO_TECHNICAL(R.string.txt_poll_info_technical, R.drawable.ic_poll_staff)
}
