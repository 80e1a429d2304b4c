package com.zalnerix.common.entities.api.register

import java.io.Serializable

/** Whether the new member wants the centre's news and offers (optional). */
data class Preference(val accepted: Boolean) : Serializable
