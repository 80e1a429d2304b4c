package com.zalnerix.common.entities.uimodel.elbemex

/** A member's booking as a list of them shows it: the class [id], its name and its start ([date], UTC). */
data class BookingData(
    val id: Int,
    val name: String,
    val date: String
)

/** What a list of the member's bookings is for. */
enum class BookingActionType {
    SHOW_APPOINTMENT,
    CANCEL_APPOINTMENT
}

/** The action a list of bookings was opened for. */
data class BookingAction(val type: BookingActionType) : java.io.Serializable
