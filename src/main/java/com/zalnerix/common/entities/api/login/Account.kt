package com.zalnerix.common.entities.api.login

/** One of the member's accounts, one per centre membership, with its centre's name. */
data class Account(val id: Int, val centerId: Int, val name: String, val centerName: String = "")
