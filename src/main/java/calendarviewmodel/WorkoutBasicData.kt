package calendarviewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.addreplace.ActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import kotlinx.coroutines.launch
import repository.TrainingRepository
import session.SessionStore

/**
 * The classes and sports a member may log in the calendar, for the list that [elements]
 * filters and keeps the picks of.
 */
class WorkoutBasicData(
    val elements: ElementsToAddOrReplace,
    context: Context,
    sessionStore: SessionStore,
    private val repository: TrainingRepository
) : ViewModel() {

    val userSession = UserSession(ApiUrl(context.getString(R.string.url_base_tg_center), sessionStore.token))

    /** The last list loaded: the centre's classes, or the sports (filter 13). */
    var activitiesAndSports = ActivitiesAndSportsCenter(emptyList(), emptyList())
        private set

    /** The classes of the last list loaded, each time one comes. */
    val filterSelectedLiveData = MutableLiveData<List<Activity>>()

    /** Loads the list of [filterId] (13 sports, others the centre's classes), by name when one is given. */
    fun getActivitiesAndSports(filterId: Int, name: String?) {
        viewModelScope.launch {
            try {
                activitiesAndSports = repository.getActivitiesAndSports(filterId, name)
                filterSelectedLiveData.value = activitiesAndSports.activities
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
