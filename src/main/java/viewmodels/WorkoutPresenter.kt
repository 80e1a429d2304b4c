package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import preferences.SessionPreferences
import repository.TrainingRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import settings.SettingsRepository

/** The member's routine: its goal and its sessions, from the centre's server. */
class WorkoutPresenter(
    private val repository: TrainingRepository,
    settingsRepository: SettingsRepository,
    /** The day the routine's progress was last shown, so that it shows once a day. */
    @JvmField val sessionPreferences: SessionPreferences
) : ViewModel() {

    /** The screen's loading state: the centre's colour that its spinners take. */
    class UiState(val loading: StateFlow<Int>)

    val uiState = UiState(MutableStateFlow(settingsRepository.colors.primaryColor()))

    /** A day of the routine, as yyyy-MM-dd. */
    class SelectedDay(val date: String)

    /** The day the sessions are shown for: today (app/callbacks onChanged kind 6 hands its date to the list). */
    @JvmField
    val selectedDay = MutableLiveData(SelectedDay(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())))

    /** The routine as last loaded. */
    var sessionsResume = SessionResume(MemberWorkoutResume(null, null), emptyList())
        private set

    /** The routine's sessions once loaded; null when the server could not give them. */
    val sessionResumeLiveData = MutableLiveData<List<MemberWorkoutSession>?>()

    fun loadSessionResume() {
        viewModelScope.launch {
            val resume = try {
                repository.getSessionResume()
            } catch (e: Exception) {
                null
            }
            if (resume != null) sessionsResume = resume
            sessionResumeLiveData.value = resume?.memberWorkoutSessions
        }
    }
}
