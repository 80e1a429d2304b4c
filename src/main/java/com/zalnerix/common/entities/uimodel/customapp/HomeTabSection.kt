package com.zalnerix.common.entities.uimodel.customapp

/**
 * One card of the home tab as the centre customises it: which card it is, its title, the photo
 * card's title, subtitle and picture, and its buttons' texts.
 */
data class HomeTabSection(
    val sectionType: HomeTabSectionType,
    val name: String?,
    val cardTitle: String?,
    val cardSubtitle: String?,
    val image: SectionImage?,
    val button1Text: String?,
    val button2Text: String?
)

/** The home tab's cards in the build. */
enum class HomeTabSectionType {
    DIARY,
    SCALE
}
