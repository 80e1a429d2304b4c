package com.zalnerix.common.entities.api

import java.util.TimeZone

/** The centre's time zone, as an IANA id ("Europe/Madrid"); null when the centre gave none. */
data class TimeZoneData(val zoneIana: String?) {

    /** The centre's time zone; the device's when the centre gave none. */
    val timeZoneByIana: TimeZone
        get() = zoneIana?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
}
