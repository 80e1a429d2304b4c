package com.zalnerix.common.entities.api.ads

import com.zalnerix.common.entities.uimodel.customapp.SectionImage

/** An ad of the centre: its photo and the text of its call-to-action button (none without one). */
data class AdsData(
    val photo: SectionImage? = null,
    val ctaText: String? = null
)
