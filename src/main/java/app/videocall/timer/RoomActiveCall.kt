package app.videocall.timer

/** A video call that a professional of the centre opened for the member: its room and who calls. */
data class RoomActiveCall(
    val idRoom: String,
    val name: String,
    val urlPhoto: String?
)
