package language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.LanguageDataSettings
import kotlinx.coroutines.launch
import repository.AccountSettingsRepository
import settings.SettingsRepository

/**
 * The language list: the centre's languages with the member's marked ([languages]); a pick moves
 * the mark.
 */
class ChangeLanguageViewModel(
    val centerRepository: SettingsRepository,
    private val repository: AccountSettingsRepository
) : ViewModel() {

    val languages = MutableLiveData<ArrayList<LanguageDataSettings>>()

    /** Whether confirm is enabled: the mark is not on the member's language (app/callbacks2 kind 3). */
    val confirmEnabled = MutableLiveData<Boolean>()

    /** The member's language as the server marked it. */
    private var current: String? = null

    fun loadLanguages() {
        viewModelScope.launch {
            val list = runCatching { repository.getLanguages() }.getOrDefault(ArrayList())
            current = list.firstOrNull { it.selected }?.languageName
            languages.value = list
        }
    }

    /** Marks the language with this name alone; true when it is not the member's language. */
    fun select(languageName: String): Boolean {
        languages.value?.forEach { it.selected = it.languageName == languageName }
        confirmEnabled.value = languageName != current
        return languageName != current
    }
}
