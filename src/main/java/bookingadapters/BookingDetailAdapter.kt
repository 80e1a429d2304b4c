/*
 * Lists the member's bookings. onCreateViewHolder inflates item_induction_booking for each row.
 * onBindViewHolder fills the row from bookings at its position: the name in secondaryColor, the
 * start in the device's format, and a cancel button tinted with mainColor. A cancel tap goes to
 * listener.onCancelClicked with that booking.
 */
package bookingadapters

import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bookinglisteners.BookingDetailAdapterListener
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The member's bookings: each with its start; with [bookingAction] CANCEL_APPOINTMENT, a cancel button. */
class BookingDetailAdapter(
    private val bookings: List<BookingData>,
    private val bookingAction: BookingAction,
    private val listener: BookingDetailAdapterListener,
    private val mainColor: Int,
    private val secondaryColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = bookings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_induction_booking, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val booking = bookings[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_booking_name).apply {
            text = booking.name
            setTextColor(secondaryColor)
        }
        // Reads the server time as UTC with a fresh formatter on each bind. parse reads only the
        // leading pattern, so any text after the seconds is ignored. Text it can't read throws
        // ParseException, which is not caught here.
        val start = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(booking.date)
        view.findViewById<TextView>(R.id.tv_booking_date).text =
            start?.let { "${DateFormat.getDateFormat(view.context).format(it)} ${DateFormat.getTimeFormat(view.context).format(it)}" }
        view.findViewById<View>(R.id.btn_cancel_booking).apply {
            visibility = if (bookingAction.type == BookingActionType.CANCEL_APPOINTMENT) View.VISIBLE else View.GONE
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setOnClickListener { listener.onCancelClicked(booking) }
        }
    }
}
