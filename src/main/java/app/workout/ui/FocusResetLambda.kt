/*
 * Keyboard action handler that hides the software keyboard when a controller exists, then
 * force-clears focus; the KeyboardActionScope argument is not used.
 */
package app.workout.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class FocusResetLambda(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        focusManager.clearFocus(true)
    }

}
