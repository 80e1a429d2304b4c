/*
 * Groups date strings with RoutineSession entries; the references are fixed, but both ArrayLists
 * stay mutable.
 */
package com.zalnerix.common.entities.api.training.calendar

import com.zalnerix.common.entities.api.training.workout.RoutineSession

data class RoutineCalendar(
    val datesWithInformation: ArrayList<String>,
    val workouts: ArrayList<RoutineSession>
)
