/*
 * Refreshes the manual weight fragment's submit button on every text change, and because the
 * before and after callbacks do nothing, the button state follows onTextChanged alone.
 */
package app.health.ui

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment

class ManualWeightTextWatcher(private val fragment: ManualRegisterWeightFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.updateSubmitButton()
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
