package com.zalnerix.common.entities.api.register

import java.io.Serializable

/** Whether the new member accepts the centre's terms and privacy policy (required). */
data class Terms(val accepted: Boolean) : Serializable
