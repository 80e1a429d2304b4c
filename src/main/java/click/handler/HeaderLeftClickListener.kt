package click.handler

import android.view.View
import com.zalnerix.login.fragment.CreateNewPasswordFragment

/** A screen's back arrow, chosen by [kind]: 17 is the new password's, which goes back. */
class HeaderLeftClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            17 -> (target as CreateNewPasswordFragment).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
