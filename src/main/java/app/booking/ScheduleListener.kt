/*
 * Declares a subset of the ScheduleCallbacks hooks, without slot selection, slot messages,
 * cancellation or UI feedback, and adds onScheduleRemoved.
 */
package app.booking

import android.widget.ProgressBar
import com.zalnerix.common.entities.api.booking.Schedule

interface ScheduleListener {
    fun onSlotChanged(schedule: Schedule, position: Int)
    fun onWaitingListAction(schedule: Schedule, action: WaitingListAction)
    fun updateItem(position: Int, oldSize: Int, isCurrentSubtitle: Boolean)
    fun onScheduleClicked(schedule: Schedule)
    fun onBookingProgress(schedule: Schedule, position: Int, progressBar: ProgressBar)
    fun onScheduleRemoved(schedule: Schedule)
}
