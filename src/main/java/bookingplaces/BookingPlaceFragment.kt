package bookingplaces

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ScreenCallback
import bookingadapters.PlaceReservationAdapter
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.booking.Schedule
import messages.Messaging
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The member's classes to come by day; a tap on a class with a room map loads its places, which
 * ScreenCallback kind 24 puts in the class and shows.
 */
class BookingPlaceFragment : Fragment(R.layout.fragment_booking_place) {

    val viewModel: BookingPlaceViewModel by viewModel()

    lateinit var _adapter: PlaceReservationAdapter

    /** The day's row whose class is loading its places, its wait and the class. */
    var selectedPosition = 0
    var selectedView: View? = null
    lateinit var _scheduleSelected: Schedule

    /** Told the texts that the places' loading has for the member (app/callbacks onChanged kind 2). */
    @JvmField
    var messageListener: Messaging.MessageListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rv_reservations)
        list.layoutManager = LinearLayoutManager(requireContext())
        viewModel.reservations.observe(viewLifecycleOwner) { days ->
            _adapter = PlaceReservationAdapter(days) { position, wait, schedule ->
                selectedPosition = position
                selectedView = wait.also { it.visibility = View.VISIBLE }
                _scheduleSelected = schedule
                viewModel.loadPlaces(schedule.id)
            }
            list.adapter = _adapter
        }
        viewModel.places.observe(viewLifecycleOwner, ScreenCallback(24, this))
        viewModel.loadReservations()
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
