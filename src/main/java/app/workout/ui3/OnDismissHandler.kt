/*
 * Acts as a keyboard action that hides the software keyboard when one is available, then clears
 * focus with force set to true.
 */
package app.workout.ui3

private class OnDismissHandler(
    private val keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val sheetState: androidx.compose.ui.focus.FocusManager
) : (androidx.compose.foundation.text.KeyboardActionScope) -> Unit {
    override fun invoke(dropDownState: androidx.compose.foundation.text.KeyboardActionScope) {
        keyboardController?.hide()
        sheetState.clearFocus(true)
    }
}
