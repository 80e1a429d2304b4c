package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import java.io.Serializable

/**
 * What the log details show: a class or sport picked to log on [date] (milliseconds, -1 for
 * today), or an [exercise] logged before that the calendar opens ([isFromCalendar]).
 */
data class RegisterInCalendarDetailsData(
    val idTypeWorkout: Int,
    val activity: Activity? = null,
    val exercise: Exercise? = null,
    val sport: Sport? = null,
    val date: Long = -1,
    val isFromCalendar: Boolean = false
) : Serializable {
    /** A log the calendar opens is edited; a new one is created. */
    fun isEdition(): Boolean = isFromCalendar
}
