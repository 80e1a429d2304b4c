/*
 * Declares callbacks tied to a Schedule, most also to a list position: slot selection, slot
 * messages and changes, waiting-list actions, clicks, cancellation and booking progress with its
 * ProgressBar, plus hooks for errors, messages, hiding loading and refresh state.
 */
package app.booking

import android.widget.ProgressBar
import com.zalnerix.common.entities.api.booking.Schedule

interface ScheduleCallbacks {
    /**
     * slot is nullable, so an implementer must accept a call that carries no slot value.
     */
    fun onSlotSelected(schedule: Schedule, position: Int, slot: Int?)
    fun onSlotMessage(schedule: Schedule, position: Int, message: String)
    fun onSlotChanged(schedule: Schedule, position: Int)
    fun onWaitingListAction(schedule: Schedule, action: WaitingListAction)
    fun onScheduleClicked(schedule: Schedule)
    fun onCancelBooking(schedule: Schedule)
    fun onBookingProgress(schedule: Schedule, position: Int, progressBar: ProgressBar)
    fun updateItem(position: Int, oldSize: Int, isCurrentSubtitle: Boolean)

    fun showError(message: String)
    fun showMessage(message: String, isError: Boolean)
    fun hideLoading()
    fun setRefreshing(refreshing: Boolean)

}
