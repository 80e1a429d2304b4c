package com.zalnerix.common.entities.api.register

/** The member who signed up last on this device and still has to verify the e-mail. */
data class RegisteredMember(val name: String, val email: String)
