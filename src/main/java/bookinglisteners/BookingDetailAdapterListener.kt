package bookinglisteners

import android.view.View
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment

/** A booking's cancel in the induction's list: the booking is cancelled and the list comes again. */
class BookingDetailAdapterListener(private val fragment: InductionBookingDetailFragment) {
    fun onCancelClicked(booking: BookingData) {
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.viewModel.cancel(booking)
    }
}
