/*
 * Holds four non-null strings returned by a save, with no defaults.
 */
package com.zalnerix.common.entities.api.profile

data class SaveBase64Response(
        val uri: String,
        val name: String,
        val folder: String,
        val type: String
)
