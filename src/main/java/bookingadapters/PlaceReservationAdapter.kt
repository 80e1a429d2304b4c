package bookingadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.maps.MapRoomBookingPosition

/**
 * The member's classes by day: a row a day with its classes; a class with a room map shows its
 * places once they are loaded ([placesLoaded]), and a tap asks for them ([onScheduleClick], with
 * the row's position and its wait).
 */
class PlaceReservationAdapter(
    val listReservations: ArrayList<Pair<String, ArrayList<Schedule>>>,
    private val onScheduleClick: (position: Int, wait: View, schedule: Schedule) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var placesLoaded = false

    /** The last row bound. */
    lateinit var _holder: RecyclerView.ViewHolder

    override fun getItemCount(): Int = listReservations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_place_reservation, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        _holder = holder
        val (day, schedules) = listReservations[position]
        holder.itemView.findViewById<TextView>(R.id.tv_day).text = day
        val list = holder.itemView.findViewById<TextView>(R.id.tv_classes)
        list.text = schedules.joinToString("\n") { schedule ->
            val places = schedule.places?.filterIsInstance<MapRoomBookingPosition>()?.joinToString { it.name }
            if (places.isNullOrEmpty()) schedule.name else "${schedule.name}: $places"
        }
        val wait = holder.itemView.findViewById<View>(R.id.progress_places)
        list.setOnClickListener {
            schedules.firstOrNull { it.hasMap }?.let { onScheduleClick(holder.bindingAdapterPosition, wait, it) }
        }
    }
}
