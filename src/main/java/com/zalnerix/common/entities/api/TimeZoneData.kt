package com.zalnerix.common.entities.api

import java.util.TimeZone

/** The centre's time zone, as an IANA id ("Europe/Madrid"); null when the centre gave none. */
data class TimeZoneData(val zoneIana: String?) {
    /** The zone itself; UTC when the centre gave none. */
    val timeZoneByIana: TimeZone
        get() = TimeZone.getTimeZone(zoneIana ?: "UTC")
}
