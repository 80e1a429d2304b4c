/*
 * A keyboard-action callback that hides the software keyboard when a controller exists and then
 * force-clears focus; it never reads the scope argument.
 */
package app.workout.ui3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class FocusClearAction(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        focusManager.clearFocus(true)
    }
}
