package observers

import androidx.lifecycle.Observer
import com.proyecto.easyfitmx.R
import com.zalnerix.login.fragment.CreateNewPasswordFragment

/**
 * Follows a screen's request status, chosen by [kind]: 17 is the new password, whose set password
 * ends the wait and leads to the log-in, where the member logs in with it.
 */
class StateObserver(private val kind: Int, private val target: Any) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        when (kind) {
            17 -> {
                val fragment = target as CreateNewPasswordFragment
                fragment.pagerAdapter.hide()
                if (value) fragment.navController.navigate(R.id.action_create_new_password_to_sign_up_login)
            }
        }
    }
}
