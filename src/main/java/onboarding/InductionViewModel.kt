package onboarding

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.OnboardingService
import booking.BookingRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import common.AppLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import settings.SettingsRepository
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A new member's induction: the form's answer whether the member wants the assistant
 * ([formResult]), the assistant's tasks ([tasks]) and the member's bookings ([bookings]); a list
 * is null when it could not be had.
 */
class InductionViewModel(
    private val context: Context,
    val settingsRepository: SettingsRepository,
    private val service: OnboardingService,
    private val bookingRepository: BookingRepository
) : ViewModel() {

    val formResult = AppLiveData<Boolean>()

    val tasks = AppLiveData<OnBoardingTaskList?>()

    val bookings = AppLiveData<ArrayList<BookingData>?>()

    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    fun loadTasks() = load(tasks) { service.getTasks(url(R.string.endpoint_onboarding_tasks)).await() }

    /** The centre's induction becomes the member's assistant, whose tasks come back. */
    fun createAssistant() = load(tasks) { service.createAssistant(url(R.string.endpoint_onboarding_assistant)).await() }

    /** The member's bookings to come, each starting at its UTC time. */
    fun loadBookings() = load(bookings) {
        val centre = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
            timeZone = settingsRepository.timeZone().zoneIana?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
        }
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        bookingRepository.getReservations().reservations.filter { it.isBooked }
            .mapTo(ArrayList()) { BookingData(it.id, it.name, utc.format(centre.parse(it.startDate)!!)) }
    }

    /** Cancels the booking, then lists the bookings again. */
    fun cancel(booking: BookingData) {
        viewModelScope.launch {
            try {
                bookingRepository.cancel(booking.id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Analytics.logException(e, null)
            }
            loadBookings()
        }
    }

    private fun <T> load(into: AppLiveData<T?>, request: suspend () -> T) {
        viewModelScope.launch {
            into.value = try {
                request()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Analytics.logException(e, null)
                null
            }
        }
    }
}
