package com.zalnerix.common.entities.uimodel.chat

import java.io.Serializable

/**
 * A conversation of the member with a professional of the centre: its chat [sid], who it is with
 * ([identityOrigin] is the professional's chat identity), the last message and how many the member
 * has not read. It opens ConversationActivity as its "conversation" extra.
 */
data class ConversationActive(
    val idConversation: Int,
    val sid: String,
    val professionalId: Int,
    val identityOrigin: String,
    val name: String,
    val urlPhoto: String?,
    val unread: Int,
    val lastMessage: String?,
    var connectToChat: Boolean = false
) : Serializable
