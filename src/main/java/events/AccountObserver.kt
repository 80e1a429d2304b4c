package events

import android.content.Intent
import androidx.lifecycle.Observer
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.login.LoginData
import com.zalnerix.login.fragment.AccountSelectorFragment

/**
 * Follows the view model's status for one screen, chosen by [kind]: 27 is the account selector,
 * whose answer to the picked account ends the wait and, when it is right, goes home as a right
 * log-in does (the home screen and NAV_TO_HOME) and closes the sign-up/log-in screen. A wrong
 * answer leaves the member on the list to pick again.
 */
class AccountObserver(private val kind: Int, private val target: Any) : Observer<ApiResult<LoginData>?> {

    override fun onChanged(value: ApiResult<LoginData>?) {
        when (kind) {
            27 -> {
                val fragment = target as AccountSelectorFragment
                fragment.pagerAdapterLazy.value.hide()
                if (value is ApiResult.Success) {
                    val context = fragment.requireContext()
                    fragment.getNavController().navigate(R.id.homeActivity)
                    context.sendBroadcast(Intent("com.example.app.NAV_TO_HOME").setPackage(context.packageName))
                    // The sign-up/log-in page stopped listening when the selector replaced it, so the
                    // selector closes the screen itself.
                    fragment.activity?.finish()
                }
            }
        }
    }
}
