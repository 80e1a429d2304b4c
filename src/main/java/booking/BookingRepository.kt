/*
 * Wraps the booking server's endpoints. Each method builds a full URL with url, calls one service
 * with it, and suspends until the result arrives. The class keeps no state besides the context and
 * the services, so the calls are independent and can be made in any order. Exceptions from a
 * service are not caught here and reach the caller.
 */
package booking

import android.content.Context
import api.booking.AssignFavoriteActivitiesService
import api.booking.BookingPostService
import api.booking.CalendarService
import api.booking.DeleteBookingService
import api.booking.FavoriteActivitiesService
import api.booking.MapsAndPlacesService
import api.booking.ReservationHistoryService
import api.booking.WaitingListService
import app.booking.WaitingListAction
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.booking.AddOrUpdateWaitingListParams
import com.zalnerix.common.entities.api.booking.AssignFavoriteActivitiesData
import com.zalnerix.common.entities.api.booking.BookingParams
import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.FavoriteActivities
import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import com.zalnerix.common.entities.api.booking.calendarbookingtype.CalendarBookingTypes
import com.zalnerix.common.entities.api.booking.maps.MapsAndPlacesBooking
import retrofit2.HttpException

/** The centre's timetable and the member's bookings, waiting lists and favourites, from its server. */
class BookingRepository(
    private val context: Context,
    private val calendarService: CalendarService,
    private val bookingPostService: BookingPostService,
    private val deleteBookingService: DeleteBookingService,
    private val waitingListService: WaitingListService,
    private val mapsAndPlacesService: MapsAndPlacesService,
    private val favoriteActivitiesService: FavoriteActivitiesService,
    private val assignFavoriteActivitiesService: AssignFavoriteActivitiesService,
    private val reservationHistoryService: ReservationHistoryService
) {

    /**
     * The URL is the base string resource followed by the endpoint resource formatted with args,
     * as with String.format. The endpoint needs an arg for each placeholder it holds, and a
     * missing one throws; for example, book and cancel pass idSchedule.
     */
    private fun url(endpoint: Int, vararg args: Any) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    /** The classes of [date] ("yyyy-MM-dd"). */
    suspend fun getCalendar(date: String): CalendarData =
        calendarService.getCalendar(url(R.string.endpoint_booking_calendar, date)).await()

    suspend fun getBookingTypes(): CalendarBookingTypes =
        calendarService.getBookingTypes(url(R.string.endpoint_booking_types)).await()

    /**
     * Booking and cancelling use the same endpoint_booking URL for a class and differ only in
     * which service is called, post or delete. book takes the class from params.idSchedule.
     */
    suspend fun book(params: BookingParams) =
        bookingPostService.postBooking(url(R.string.endpoint_booking, params.idSchedule), params).await()

    suspend fun cancel(idSchedule: Int) =
        deleteBookingService.deleteBooking(url(R.string.endpoint_booking, idSchedule)).await()

    /** Joins or leaves the class's waiting list; a refusal throws as the other requests do. */
    suspend fun waitingList(idSchedule: Int, action: WaitingListAction) {
        val endpoint = url(R.string.endpoint_booking_waiting_list, idSchedule)
        // Both branches use the same URL, and only joining sends a body, which carries the class
        // id again.
        val response = when (action) {
            WaitingListAction.ADD_TO_WAITING_LIST ->
                waitingListService.addToWaitingList(endpoint, AddOrUpdateWaitingListParams(idSchedule)).await()
            WaitingListAction.CANCEL_TO_WAITING_LIST -> waitingListService.removeFromWaitingList(endpoint).await()
        }
        // The result here is a Response, whose status is checked directly. A non-2xx reply becomes
        // an HttpException carrying that response, and a success returns Unit with the body
        // unused.
        if (!response.isSuccessful) throw HttpException(response)
    }

    suspend fun getPlaces(idSchedule: Int): MapsAndPlacesBooking =
        mapsAndPlacesService.getMapsAndPlaces(url(R.string.endpoint_booking_places, idSchedule)).await()

    suspend fun getFavorites(): FavoriteActivities =
        favoriteActivitiesService.getFavoriteActivities(url(R.string.endpoint_booking_favorites)).await()

    /** Marks the activity as favourite, or unmarks it when it is one. */
    suspend fun assignFavorite(idActivity: Int): AssignFavoriteActivitiesData =
        assignFavoriteActivitiesService.assignFavoriteActivities(url(R.string.endpoint_booking_assign_favorite, idActivity)).await()

    suspend fun getReservations(): ReservationHistoryData =
        reservationHistoryService.getReservationHistory(url(R.string.endpoint_booking_reservations)).await()
}
