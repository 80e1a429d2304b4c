package com.zalnerix.common.entities.api.login

/** The new password, with the token of the reset mail's link. */
data class NewPasswordRequest(val token: String, val password: String)
