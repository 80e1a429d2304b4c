package com.zalnerix.common.entities.api

/** A language that the centre offers; [selected] marks the one the member has, or picks. */
data class LanguageDataSettings(
    val code: String,
    val languageName: String,
    var selected: Boolean
)
