package app.workout.coroutines

/** What a booked class's session is saved with; its components go out in this order. */
data class BookingBasicData(
    val name: String = "",
    val workoutId: String? = null,
    val videoUrl: String? = null,
    val description: String? = null,
    val isPublic: Boolean = false
)
