package com.zalnerix.common.entities.api.notifications

/** One notification of the member's history; dateCreated is UTC ("yyyy-MM-dd'T'HH:mm:ss"). */
data class NotificationItem(
    val id: Int,
    val type: String,
    val message: String,
    val dateCreated: String?,
    val read: Boolean
)
