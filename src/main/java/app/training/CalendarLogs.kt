/*
 * Immutable value with a required Int type and title; session, exercise, two URL strings and a
 * workout id default to null.
 */
package app.training

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session

data class CalendarLogs(
    val type: Int,
    val title: String,
    val session: Session? = null,
    val exercise: Exercise? = null,
    val urlSession: String? = null,
    val urlSessionBackground: String? = null,
    val workoutIdValidated: String? = null
)
