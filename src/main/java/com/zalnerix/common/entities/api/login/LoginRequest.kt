/*
 * Sign-in credentials, the member's e-mail and password, sent to log in.
 */
package com.zalnerix.common.entities.api.login

data class LoginRequest(val email: String, val password: String)
