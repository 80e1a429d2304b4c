package com.zalnerix.common.entities.api

/** The centre's time zone, as an IANA id ("Europe/Madrid"); null when the centre gave none. */
data class TimeZoneData(val zoneIana: String?)
