package com.zalnerix.common.entities.api.login

/** The e-mail of the member who asks for a password reset mail. */
data class ResetPasswordRequest(val email: String)
