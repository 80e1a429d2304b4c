package calendarviewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.calendar.RegisterActivityOrSportRequest
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import kotlinx.coroutines.launch
import repository.TrainingRepository
import session.SessionStore
import settings.SettingsRepository

/** A class or sport that the member logs in the calendar, and what was picked to log. */
class ActivityViewModel(
    context: Context,
    sessionStore: SessionStore,
    val settingsRepository: SettingsRepository,
    private val repository: TrainingRepository
) : ViewModel() {

    val userSession = UserSession(ApiUrl(context.getString(R.string.url_base_tg_center), sessionStore.token))

    val elementsSelectedToAddOrReplaceLiveData = MutableLiveData<ElementsSelectedToAddOrReplace>()

    /** Whether the last log was kept by the server. */
    val saveResult = MutableLiveData<Boolean>()

    fun registerActivityOrSport(request: RegisterActivityOrSportRequest) {
        viewModelScope.launch {
            saveResult.value = try {
                repository.registerActivityOrSport(request)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
