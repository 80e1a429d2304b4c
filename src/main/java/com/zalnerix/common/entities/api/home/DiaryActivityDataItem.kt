package com.zalnerix.common.entities.api.home

/**
 * One activity of the member's day: its name, start (UTC, "yyyy-MM-dd'T'HH:mm:ss"), picture, what
 * the member has in it ([action], see [DiaryActivityActions]) and, in a wait queue, the place text.
 */
data class DiaryActivityDataItem(
    val name: String,
    val date: String?,
    val urlImage: String?,
    val action: Int,
    val orderBookingWaitText: String?
)
