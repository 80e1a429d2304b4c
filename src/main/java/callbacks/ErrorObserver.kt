package callbacks

import androidx.lifecycle.Observer
import com.zalnerix.login.fragment.CreateNewPasswordFragment

/**
 * Shows a screen's request error (a string resource), chosen by [kind]: 17 is the new password,
 * whose wait ends and whose password field shows the error.
 */
class ErrorObserver(private val kind: Int, private val target: Any) : Observer<Int> {

    override fun onChanged(value: Int) {
        when (kind) {
            17 -> {
                val fragment = target as CreateNewPasswordFragment
                fragment.pagerAdapter.hide()
                fragment.binding.form.passwordLayout.error = fragment.getString(value)
            }
        }
    }
}
