package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import settings.SettingsRepository

/** The legal roll: the centre's settings, the link it shows, and the loading state and messages. */
class TermsViewModel(val session: SettingsRepository) : ViewModel() {

    val stateLiveData = MutableLiveData<Boolean>()

    val linkLiveData = MutableLiveData<String>()

    val eventLiveData = MutableLiveData<String>()
}
