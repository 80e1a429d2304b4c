package com.zalnerix.common.entities.uimodel.customapp

import com.zalnerix.common.entities.api.customapp.StartCustomization

/** The parts of the app the centre switches on for its members: the scale; and its start (Inicio) tab. */
data class CustomAppConfig(val isActiveScale: Boolean = false, val start: StartCustomization? = null)
