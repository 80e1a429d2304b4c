package com.zalnerix.common.entities.api.login

/**
 * The member's profile as the log-in sends it: how they signed up (2: in the app itself) and the
 * photo of their face ID, null until one is registered.
 */
data class UserData(
    val email: String?,
    val name: String?,
    val signupType: Int,
    val urlFacialRecognition: String?
)
