package com.zalnerix.common.entities.api.integration

/** What the Bodytone integration is sent for a scanned QR: the app, the member and the booking. */
data class QrBodytoneRequest(
    val tgId: String,
    val memberId: String,
    val bookingId: String
)
