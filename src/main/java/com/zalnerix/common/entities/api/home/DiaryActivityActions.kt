package com.zalnerix.common.entities.api.home

/** What the member has in a diary activity, by the server's id; any other id is a booking. */
enum class DiaryActivityActions(val id: Int) {
    ACTIVITY_WAIT_QUEUE(2)
}
