/*
 * Exposes the notification list as a single state flow. Construction starts a fetch, and
 * markAllAsRead replaces the list with what that call returns. Both go through load, which runs
 * the request in viewModelScope. The centre's time zone is read once, at construction.
 */
package app.viewmodels

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import centers.CenterRepository
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.notifications.NotificationItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notifications.NotificationsRepository
import theme.AppTheme

/** The member's notification history, loaded from the centre's server when the screen opens. */
class NotificationsViewModel(
    private val repository: NotificationsRepository,
    centerRepository: CenterRepository,
    val theme: AppTheme
) : ViewModel() {

    data class NotificationsState(val notifications: List<NotificationItem> = emptyList())

    private val _state = MutableStateFlow(NotificationsState())
    val state: StateFlow<NotificationsState> = _state

    /** The centre's time zone, in which the dates of the history show. */
    val timeZone: TimeZoneData = centerRepository.getCenterData().timeZone

    init {
        load { repository.getNotifications() }
    }

    fun markAllAsRead() {
        load { repository.markAllAsRead() }
    }

    /**
     * Each call launches its own coroutine.
     */
    private fun load(request: suspend () -> List<NotificationItem>) {
        viewModelScope.launch {
            try {
                // The whole state is replaced with the returned list. If the request throws,
                // Analytics logs it and the previous list stays.
                _state.value = NotificationsState(request())
            } catch (e: Exception) {
                Analytics.logException(e, null)
            }
        }
    }
}
