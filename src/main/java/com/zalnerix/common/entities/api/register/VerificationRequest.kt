package com.zalnerix.common.entities.api.register

/** The e-mail whose verification is checked or sent again. */
data class VerificationRequest(val email: String)
