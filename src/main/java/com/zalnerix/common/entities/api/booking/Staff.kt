/*
 * Immutable staff record; all fields, including both ids, are non-null.
 */
package com.zalnerix.common.entities.api.booking

data class Staff(
    val id: Int,
    val idStaff: String,
    val lastName: String,
    val name: String,
    val photo: String,
    val publicToken: String,
    val urlPhoto: String
)
