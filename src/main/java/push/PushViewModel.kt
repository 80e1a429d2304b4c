package push

import androidx.lifecycle.ViewModel
import preferences.PushPreferences

/**
 * Takes the push that opened MainActivity and keeps it in the push preferences, where the home
 * screen picks it up.
 */
class PushViewModel(val setPushPreferences: PushPreferences) : ViewModel() {

    fun handlePush(idPush: Int, typePush: String, messagePush: String) {
        setPushPreferences.idPush = idPush
        setPushPreferences.typePush = typePush
        setPushPreferences.messagePush = messagePush
    }
}
