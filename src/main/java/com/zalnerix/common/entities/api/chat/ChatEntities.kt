package com.zalnerix.common.entities.api.chat

/** The member's token for the chat service and the chat identity it stands for. */
data class ChatToken(val token: String, val identity: String)

/** A new conversation with a professional of the centre. */
data class NewConversationRequest(val professionalId: Int, val centerId: String)
