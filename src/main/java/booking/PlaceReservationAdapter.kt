package booking

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import listeners.ItemClickListener

/**
 * A class's places to pick one from: a row a place with its number and state; while selection is
 * enabled a tap makes it the member's place (ItemClickListener kind 1) and tells [listener].
 */
class PlaceReservationAdapter(
    @JvmField val places: ArrayList<PlaceReservationInfo>,
    @JvmField val selectionEnabled: Boolean,
    @JvmField val listener: OnPlaceSelectedListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnPlaceSelectedListener {
        fun onPlaceSelected(numberPlace: Int)
    }

    override fun getItemCount(): Int = places.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val place = places[position]
        (holder.itemView as TextView).text = "${place.numberPlace} ${place.state.name}"
        holder.itemView.setOnClickListener(ItemClickListener(position, 1, this))
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
