package homescreen

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import centers.CenterRepository
import com.google.android.gms.tasks.Task
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.notifications.NewMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.HomeDestination
import navigation.TabItem
import notifications.NotificationsRepository
import preferences.PushPreferences
import push.PushRepository
import service.ContextService
import theme.AppTheme

/**
 * The state of the home shell: the bottom bar's tabs (by the centre's permissions), their badges,
 * the pending push that opens the notification history and the centre tab's scroll request.
 */
class HomeViewModel(
    private val contextService: ContextService,
    private val pushPreferences: PushPreferences,
    val centerRepository: CenterRepository,
    val theme: AppTheme,
    private val pushRepository: PushRepository,
    private val notificationsRepository: NotificationsRepository
) : ViewModel() {

    /** A tapped push that MainActivity stored and the home has still to show. */
    data class PendingPush(val idPush: Int, val message: String)

    /**
     * [showCenterTab] is the notification bell (a dot on the centre tab), [showChatTab] the
     * unread-messages dot on the chat tab.
     */
    data class UiState(
        val items: List<TabItem> = emptyList(),
        val push: PendingPush? = null,
        val showCenterTab: Boolean = false,
        val showChatTab: Boolean = false,
        val scrollToContact: Boolean = false
    )

    private val _uiState = MutableStateFlow(UiState(items = tabs(), push = pendingPush()))
    val uiState: StateFlow<UiState> = _uiState

    /** Emits after each data reload; HomeActivity then reloads the notifications. */
    val notificationsEvent = MutableLiveData<Any?>()

    private fun tabs(): List<TabItem> {
        val permission = centerRepository.getCenterData().getCenterPermission()
        return listOfNotNull(
            TabItem(HomeDestination.HOME, contextService.getString(R.string.txt_tab_home), R.drawable.ic_tab_home),
            TabItem(HomeDestination.FIXED_FIRST, contextService.getString(R.string.txt_tab_center), R.drawable.ic_tab_center),
            if (permission.isActiveChat) {
                TabItem(HomeDestination.FIXED_SECOND, contextService.getString(R.string.txt_tab_chat), R.drawable.ic_tab_chat)
            } else null,
            TabItem(HomeDestination.FIXED_THIRD, contextService.getString(R.string.txt_tab_profile), R.drawable.ic_tab_profile),
            // The marketplace tab's label is set by TabLabelContent.
            if (permission.isActiveShop) TabItem(HomeDestination.SECONDARY, null, R.drawable.ic_tab_marketplace) else null
        )
    }

    /** A stored chat push (type "2") is the chat's, not the notification history's. */
    private fun pendingPush(): PendingPush? {
        val type = pushPreferences.typePush
        if (type.isEmpty() || type == "2") return null
        return PendingPush(pushPreferences.idPush, pushPreferences.messagePush)
    }

    fun reloadData() {
        _uiState.update { it.copy(items = tabs(), push = pendingPush()) }
        notificationsEvent.value = Unit
    }

    /** The bell shows while the member has unread notifications and the centre has the menu. */
    fun loadNotifications() {
        viewModelScope.launch {
            try {
                val unread = notificationsRepository.getNotifications().any { !it.read }
                setNotificationsVisible(
                    unread && centerRepository.getCenterData().getCenterPermission().isActiveNotificationMenu()
                )
            } catch (e: Exception) {
                Analytics.logException(e, null)
            }
        }
    }

    fun refreshBadges() {
        viewModelScope.launch {
            try {
                val unread = notificationsRepository.getChatUnread()
                _uiState.update { it.copy(showChatTab = unread > 0) }
            } catch (e: Exception) {
                Analytics.logException(e, null)
            }
        }
    }

    fun setNotificationsVisible(visible: Boolean) {
        _uiState.update { it.copy(showCenterTab = visible) }
    }

    fun handleNewMessage(newMessage: NewMessage) {
        _uiState.update { it.copy(showChatTab = true) }
    }

    /** Asks the centre tab to scroll to its contacts when it shows. */
    fun scrollToContact() {
        _uiState.update { it.copy(scrollToContact = true) }
    }

    /** The centre tab has scrolled to its contacts. */
    fun contactScrolled() {
        _uiState.update { it.copy(scrollToContact = false) }
    }

    /** A token fetch that failed sends nothing. */
    fun updateToken(task: Task<String>) {
        if (task.isSuccessful) {
            task.result?.let { pushRepository.updateToken(it) }
        }
    }

    fun clearPush() {
        pushPreferences.idPush = -1
        pushPreferences.typePush = ""
        pushPreferences.messagePush = ""
        _uiState.update { it.copy(push = null) }
    }
}
