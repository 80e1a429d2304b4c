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
    val button2Text: String?,
    val url: String? = null
)

/** The home tab's cards: today's activities, the scale, and one card for each screen the diary opens. */
enum class HomeTabSectionType {
    DIARY,
    SCALE,
    REWARDS,
    TRAINING,
    RESUME_TRAINING,
    CREATE_WORKOUT,
    SELF_ASSIGNED_WORKOUTS,
    VIRTUAL_CLASSES,
    QUESTIONNAIRES,
    INDUCTION,
    EXTERNAL_ACTIVITIES,
    FACE_RECOGNITION,
    NOTIFICATIONS,
    DIET,
    QR,
    WALLET,
    SETTINGS,
    WEB,
    CHAT,
    PROFILE,
    SHOP,
    CONTACT
}
