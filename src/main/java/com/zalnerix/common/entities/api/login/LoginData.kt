package com.zalnerix.common.entities.api.login

import com.google.gson.JsonObject

/**
 * The server's answer to a right log-in: the session token, the member with the services they
 * have, the centre, and the member's profile.
 */
data class LoginData(
    val token: String,
    val memberId: Int,
    val name: String,
    val email: String,
    val accounts: List<Account>,
    val memberPermission: JsonObject?,
    val center: JsonObject,
    val user: JsonObject? = null
)
