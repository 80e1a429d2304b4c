/*
 * Immutable record tying a center id to a group activity id, plus photo strings.
 */
package com.zalnerix.common.entities.api.booking.calendarbookingtype

data class ActivityGroupCenterBasic(
    val groupActivity: String,
    val id: Int,
    val idCenter: Int,
    val idGroupActivity: Int,
    val photo: String,
    val photoBand: String,
    val urlPhoto: String,
    val urlPhotoBand: String
)
