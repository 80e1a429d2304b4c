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

    /** Whether the language list was fetched; false when the request failed. */
    val languagesLoaded = MutableLiveData<Boolean>()

    /** Whether confirm is enabled: the mark is not on the member's language (app/callbacks2 kind 3). */
    val confirmEnabled = MutableLiveData<Boolean>()

    /** The member's language as the server marked it. */
    private var current: String? = null

    fun loadLanguages() {
        viewModelScope.launch {
            val result = runCatching { repository.getLanguages() }
            val list = result.getOrDefault(ArrayList())
            current = list.firstOrNull { it.selected }?.languageName
            languages.value = list
            languagesLoaded.value = result.isSuccess
        }
    }

    /** Whether the marked language was saved as the member's. */
    val languageSaved = MutableLiveData<Boolean>()

    /** Saves the marked language as the member's. */
    suspend fun changeLanguage() {
        val marked = languages.value?.firstOrNull { it.selected } ?: return
        val saved = runCatching { repository.setLanguage(marked.code) }.getOrDefault(false)
        if (saved) current = marked.languageName
        languageSaved.value = saved
    }

    /** Marks the language with this name alone; true when it is not the member's language. */
    fun select(languageName: String): Boolean {
        languages.value?.forEach { it.selected = it.languageName == languageName }
        confirmEnabled.value = languageName != current
        return languageName != current
    }
}
