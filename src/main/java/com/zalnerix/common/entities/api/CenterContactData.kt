package com.zalnerix.common.entities.api

/** One of the centre's contacts: its kind, its name and the number or address it is reached at. */
data class CenterContactData(
    val typeContact: CenterContactType,
    val name: String?,
    val value: String?
)
