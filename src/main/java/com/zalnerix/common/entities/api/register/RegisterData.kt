package com.zalnerix.common.entities.api.register

import java.io.Serializable

/**
 * What a new member enters while signing up. The sign-up page starts it with the name, e-mail
 * and password, each step writes its own value onto it and passes it on, and the terms step
 * sends it to the centre's server.
 */
data class RegisterData(
    val name: String,
    val email: String,
    val password: String,
    /** 0 man, 1 woman, 2 other; -1 until the gender step. */
    var gender: Int = -1,
    /** yyyy-MM-dd'T'HH:mm:ss, null until the birth-date step. */
    var birthDate: String? = null,
    /** Centimetres, 0 until the height step. */
    var height: Int = 0,
    var terms: Terms = Terms(false),
    var preference: Preference = Preference(false)
) : Serializable
