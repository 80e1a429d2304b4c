package app.diary.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.home.DiaryActivityData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.DiaryRepository
import settings.SettingsRepository

/** The diary card's state: loading, and today's activities once loaded (null when they failed). */
data class DiaryUiState(
    val isLoading: Boolean = true,
    val activityData: DiaryActivityData? = null
)

/** Today's activities of the member for the home tab's diary card. */
class DiaryViewModel(
    val settingsRepository: SettingsRepository,
    private val diaryRepository: DiaryRepository
) : ViewModel() {

    private val mutableState = MutableStateFlow(DiaryUiState())
    val uiState: StateFlow<DiaryUiState> = mutableState.asStateFlow()

    /**
     * Asks the server for today's activities. With a booking home the activities shown stay
     * until the answer comes; otherwise the card waits for it.
     */
    fun loadDiaryActivities(isHomeWithBooking: Boolean) {
        mutableState.value = mutableState.value.copy(isLoading = !isHomeWithBooking)
        viewModelScope.launch {
            val activities = try {
                diaryRepository.getDiaryActivities()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Analytics.logException(e, null)
                null
            }
            mutableState.value = DiaryUiState(isLoading = false, activityData = activities)
        }
    }
}
