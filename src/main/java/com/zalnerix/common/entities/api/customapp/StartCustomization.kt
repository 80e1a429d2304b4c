package com.zalnerix.common.entities.api.customapp

import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection

/** The centre's start (Inicio) tab: its home cards and whether it is a booking home. */
data class StartCustomization(
    val homeSections: List<HomeTabSection>? = null,
    val homeWithBooking: Boolean = false
)

fun StartCustomization.toHomeTabCustomization() = HomeTabCustomization(homeSections.orEmpty(), homeWithBooking)
