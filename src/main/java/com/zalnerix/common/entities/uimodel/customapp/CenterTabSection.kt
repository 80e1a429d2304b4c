package com.zalnerix.common.entities.uimodel.customapp

/**
 * One card of the centre tab as the centre customises it: what it opens, its title and its
 * images (the secondary one is the card's picture in a two-card row).
 */
data class CenterTabSection(
    val sectionType: CenterTabCustomizationType,
    val cardTitle: String?,
    val image: SectionImage?,
    val imageSecundary: SectionImage?
)

/** A picture of a section card, by its URL. */
data class SectionImage(val url: String)
