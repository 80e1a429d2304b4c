package com.zalnerix.common.entities.api

/** The services the member has; none when the device holds no member permissions. */
data class MemberPermissionDataSettings(
    val isActiveServicePremiun: Boolean = false
)
