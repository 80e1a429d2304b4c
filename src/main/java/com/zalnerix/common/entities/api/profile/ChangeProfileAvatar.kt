/*
 * Holds the single string value of a profile avatar change request.
 */
package com.zalnerix.common.entities.api.profile

data class ChangeProfileAvatar (
    val value : String
        )
