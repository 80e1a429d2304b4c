package com.zalnerix.common.entities.api.workout

/** A booked class's workout: the booking, the class's schedule and the workout the centre planned for it. */
data class BookingSchedule(
    val idBooking: Int? = null,
    val idShedudle: Int? = null,
    val idWorkout: String? = null,
    val videoUrl: String? = null,
    val workout: WorkoutDataDto = WorkoutDataDto()
)
