package screens

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.login.fragment.CreateNewPasswordFragment

/** The new password's field: submit is enabled while both fields hold text; an edit clears its error. */
class NewPasswordWatcher(private val fragment: CreateNewPasswordFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.form.passwordLayout.error = null
        fragment.setSubmitEnabled(!s.isNullOrEmpty() && !fragment.binding.form.confirmPassword.text.isNullOrEmpty())
    }
}

/** The confirmation's field: submit is enabled while both fields hold text; an edit clears its error. */
class ConfirmPasswordWatcher(private val fragment: CreateNewPasswordFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.form.confirmLayout.error = null
        fragment.setSubmitEnabled(!s.isNullOrEmpty() && !fragment.binding.form.newPassword.text.isNullOrEmpty())
    }
}
