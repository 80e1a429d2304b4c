/*
 * Wraps the one string value sent in a save request.
 */
package com.zalnerix.common.entities.api.profile

data class SaveBase64Request(
        val value: String
)
