package bookings

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A booking's row whose details (ly_booking_detail_content) open and close under it, turning its
 * arrow (iv_booking_detail_arrow): app/clicks/ClickDispatcher kind 14.
 */
class BookingDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
