package com.zalnerix.common.entities.uimodel.customapp

/** The parts of the app the centre switches on for its members: the scale. */
data class CustomAppConfig(val isActiveScale: Boolean = false)
