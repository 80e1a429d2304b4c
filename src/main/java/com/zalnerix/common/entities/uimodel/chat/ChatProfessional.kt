package com.zalnerix.common.entities.uimodel.chat

/** A professional of the centre that a member may write to: their chat identity, name and job. */
data class ChatProfessional(
    val id: Int,
    val identity: String,
    val name: String,
    val job: String?,
    val urlPhoto: String?
)
