/*
 * A keyboard action that, when a controller is present, hides the keyboard and then force-clears
 * focus; the scope parameter goes unused.
 */
package app.workout.ui3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class FocusResetAction(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        focusManager.clearFocus(true)
    }
}
