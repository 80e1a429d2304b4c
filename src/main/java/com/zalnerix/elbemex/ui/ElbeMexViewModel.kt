/*
 * Keeps the booking screen's state in one immutable UiState behind a StateFlow, and every public
 * method changes it by copy. start sets the tab and today's date, then loads the groups and
 * favourites. Each server action (book, bookPlace, cancel, waitingList, toggleFavorite) runs
 * through request, which raises isLoading, runs the call, then reloads the current day's calendar
 * and reservations. Booking a class with a room map takes two steps: book stores the class and its
 * places in placesOf, then bookPlace books the chosen place. Filter ticks are applied only when
 * visibleSchedules is read.
 */
package com.zalnerix.elbemex.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.WaitingListAction
import booking.BookingRepository
import com.zalnerix.common.entities.api.booking.BookingParams
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.CalendarBookingType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.SettingsRepository
import java.time.LocalDate

/**
 * The booking screen: the timetable of one day (filtered by the groups and activities picked in
 * the filters), the member's reservations, the room map of a class being booked, and what the
 * member does with them; each change is sent to the server and the lists are asked for again.
 */
class ElbeMexViewModel(
    private val repository: BookingRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Every field has a default, so UiState() is the empty starting state. A non-null placesOf
     * means the place picker is open for that class.
     */
    data class UiState(
        val tab: ElbeMexAction = ElbeMexAction.TIMETABLE,
        val date: LocalDate = LocalDate.now(),
        val schedules: List<Schedule> = emptyList(),
        val groups: Map<CalendarBookingType, Boolean> = emptyMap(),
        val activities: Map<ActivityFilterType, Boolean> = emptyMap(),
        val favorites: Set<Int> = emptySet(),
        val reservations: List<Schedule> = emptyList(),
        val placesOf: Pair<Schedule, BookingPlaceMap>? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false
    ) {
        /** The day's classes left by the filters: none picked in a list keeps them all. */
        val visibleSchedules: List<Schedule>
            get() {
                // Only ticked entries count. For example, {A(id 1)=true, B(id 2)=false} gives [1],
                // so only classes with idGroupActivity 1 pass.
                val groupIds = groups.filterValues { it }.keys.map { it.id }
                val activityIds = activities.filterValues { it }.keys.map { it.id }
                // Both filters must hold. An empty id list lets everything through for that
                // filter, so with nothing ticked the whole day shows.
                return schedules.filter {
                    (groupIds.isEmpty() || it.idGroupActivity in groupIds) &&
                        (activityIds.isEmpty() || it.idActivity in activityIds)
                }
            }
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /** Opens on [action] (the timetable without one) on today in the centre's time zone. */
    fun start(action: ElbeMexAction?) {
        // The day comes from the zone in the settings, not the device's zone, so near midnight it
        // can differ from LocalDate.now().
        val today = LocalDate.now(settingsRepository.timeZone().timeZoneByIana.toZoneId())
        // This is set before request so that the reload inside request uses this date.
        _uiState.update { it.copy(tab = action ?: ElbeMexAction.TIMETABLE, date = today) }
        request {
            // The group's first translation is used as its name, falling back to its own name when
            // there is none.
            val groups = repository.getBookingTypes().map {
                CalendarBookingType(it.activityGroupCenterBasic.idGroupActivity, it.activitiesGroupTranslate.firstOrNull()?.translate ?: it.activityGroupCenterBasic.groupActivity)
            }
            val favorites = repository.getFavorites().idActivities.toSet()
            // All groups start unticked, which means no group filter. Any earlier ticks are
            // replaced.
            _uiState.update { state -> state.copy(groups = groups.associateWith { false }, favorites = favorites) }
        }
    }

    fun showTab(tab: ElbeMexAction) = _uiState.update { it.copy(tab = tab) }

    /**
     * Hands request the state for the new day (days = -1 gives the day before). request publishes
     * it and loads that day. No other call is made.
     */
    fun changeDay(days: Long) = request(_uiState.value.copy(date = _uiState.value.date.plusDays(days)))

    /**
     * Only the entry with that id changes. An unknown id cannot add a group.
     */
    fun onClickGroup(selected: Boolean, id: Int) =
        _uiState.update { state -> state.copy(groups = state.groups.mapValues { if (it.key.id == id) selected else it.value }) }

    fun onClickActivity(selected: Boolean, id: Int) =
        _uiState.update { state -> state.copy(activities = state.activities.mapValues { if (it.key.id == id) selected else it.value }) }

    /** Books the class; one with a room map asks for the place first ([bookPlace]). */
    fun book(schedule: Schedule) = request {
        // A class with a map is not booked yet. Its places are stored for the picker, and the
        // lists are still reloaded.
        if (schedule.hasMap) {
            val places = repository.getPlaces(schedule.id).bookingPlaceMap
            _uiState.update { it.copy(placesOf = schedule to places) }
        } else {
            repository.book(BookingParams(schedule.id, null))
        }
    }

    fun bookPlace(idPlace: String) {
        // With no picker open, nothing is booked.
        val schedule = _uiState.value.placesOf?.first ?: return
        // The picker is closed before the call, so it stays closed whether the booking succeeds or
        // fails.
        _uiState.update { it.copy(placesOf = null) }
        request { repository.book(BookingParams(schedule.id, idPlace)) }
    }

    fun closePlaces() = _uiState.update { it.copy(placesOf = null) }

    fun cancel(schedule: Schedule) = request { repository.cancel(schedule.id) }

    fun waitingList(schedule: Schedule, action: WaitingListAction) = request { repository.waitingList(schedule.id, action) }

    fun toggleFavorite(idActivity: Int) = request {
        // The server's answer decides whether the id is added or removed, not the current local
        // set.
        val answer = repository.assignFavorite(idActivity)
        _uiState.update { state ->
            state.copy(favorites = if (answer.isFavorite) state.favorites + idActivity else state.favorites - idActivity)
        }
    }

    fun dismissError() = _uiState.update { it.copy(isError = false) }

    /** Runs [call], then asks for the day's classes and the reservations again. */
    private fun request(next: UiState = _uiState.value, call: suspend () -> Unit = {}) {
        // The value is assigned rather than updated, so a state built by changeDay replaces the
        // current one. By default only the loading flag changes.
        _uiState.value = next.copy(isLoading = true)
        viewModelScope.launch {
            // A failed call is only recorded; the reload still runs.
            val failed = try {
                call()
                false
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops when viewModelScope is
                // cancelled.
                throw e
            } catch (e: Exception) {
                true
            }
            try {
                // The date is read after the call, so a day changed in the meantime is the one
                // loaded.
                val date = _uiState.value.date
                val calendar = repository.getCalendar(date.toString())
                val reservations = repository.getReservations().reservations
                _uiState.update { state ->
                    if (state.date != date) return@update state.copy(isError = failed || state.isError)
                    // Builds one filter entry per activity id, named after its first class. A tick
                    // survives only if the same id was ticked before, so activities absent from
                    // the new day drop out.
                    val activities = calendar.schedules.distinctBy { it.idActivity }
                        .map { ActivityFilterType(it.idActivity, it.name) }
                        .associateWith { activity -> state.activities.entries.any { it.key.id == activity.id && it.value } }
                    // isError stays true once set, until dismissError clears it.
                    state.copy(schedules = calendar.schedules, activities = activities, reservations = reservations,
                        isLoading = false, isError = failed || state.isError)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any failure of the reload keeps the old lists, clears loading and raises the
                // error.
                _uiState.update { it.copy(isLoading = false, isError = true) }
            }
        }
    }
}
