package com.zalnerix.common.entities.uimodel.customapp

/** The Inicio tab as the centre sets it up: its cards in order, and whether it is a booking home. */
data class HomeTabCustomization(
    val sections: List<HomeTabSection> = emptyList(),
    val isHomeWithBooking: Boolean = false
)
