/*
 * Loads reservations and a class's places from BookingRepository in viewModelScope and publishes
 * them in two live values. Any exception is logged and replaced by an empty list. Each call starts
 * its own coroutine, so when calls overlap, the last one to finish wins.
 */
package bookingplaces

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import booking.BookingRepository
import com.zalnerix.common.entities.api.booking.Schedule
import common.AppLiveData
import kotlinx.coroutines.launch

/** The member's classes to come by day ([reservations]) and the places of a class's room ([places]). */
class BookingPlaceViewModel(private val bookingRepository: BookingRepository) : ViewModel() {

    val reservations = AppLiveData<ArrayList<Pair<String, ArrayList<Schedule>>>>()

    val places = AppLiveData<ArrayList<*>>()

    fun loadReservations() {
        viewModelScope.launch {
            val classes = try {
                bookingRepository.getReservations().reservations
            } catch (e: Exception) {
                Analytics.logException(e, null)
                emptyList()
            }
            // Groups by the text before the first 'T' of startDate and keeps first-seen order. For
            // example, starts D1T09, D2T07 and D1T18 give D1 with two classes, then D2 with one.
            reservations.value = classes.groupBy { it.startDate.substringBefore('T') }
                .mapTo(ArrayList()) { (day, schedules) -> day to ArrayList(schedules) }
        }
    }

    fun loadPlaces(idSchedule: Int) {
        viewModelScope.launch {
            places.value = try {
                ArrayList(bookingRepository.getPlaces(idSchedule).bookingPlaceMap.positions)
            } catch (e: Exception) {
                Analytics.logException(e, null)
                ArrayList<Any>()
            }
        }
    }
}
