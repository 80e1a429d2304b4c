/*
 * Holds the avatar string, which Gson reads from the JSON key "value".
 */
package com.zalnerix.common.entities.api.profile

import com.google.gson.annotations.SerializedName

data class ResponseAvatar(
    @SerializedName("value") val value: String
)
