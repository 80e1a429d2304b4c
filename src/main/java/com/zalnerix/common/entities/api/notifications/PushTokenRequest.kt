/*
 * The device's push token, sent so the server can reach it.
 */
package com.zalnerix.common.entities.api.notifications

data class PushTokenRequest(val token: String)
