/*
 * Pairs a language id with one translated string; both non-null.
 */
package com.zalnerix.common.entities.api.booking.calendarbookingtype

data class ActivitiesGroupTranslate(
    val idLanguage: Int,
    val translate: String
)
