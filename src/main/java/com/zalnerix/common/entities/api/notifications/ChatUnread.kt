package com.zalnerix.common.entities.api.notifications

/** How many chat messages the member has not read yet. */
data class ChatUnread(val count: Int)
