package screens

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.login.fragment.ResetPasswordFragment

/** Clears the e-mail field's error as soon as the member edits the e-mail again. */
class ResetPasswordTextWatcher(private val fragment: ResetPasswordFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.form.emailLayout.error = null
    }
}
